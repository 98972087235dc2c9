/*
 * Declares how the app's API-facing provider objects are built for Dagger. Each @Provides method
 * receives API service interfaces and the scheduler qualified with @IOScheduler.ApiScheduler, and
 * some also receive preference objects or a Context. It passes them unchanged into the provider's
 * constructor. Dagger resolves the parameters from the component graph and calls these methods
 * through per-method factory classes such as ProviderModule_GetCookieProviderFactory. Every method
 * is @Singleton, so a component of that scope builds each provider once and hands the same
 * instance to all injection sites.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.api.live.CastService;
import com.kakao.playball.api.live.ChatService;
import com.kakao.playball.api.live.LiveService;
import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.CookieService;
import com.kakao.playball.api.v1.FeaturedService;
import com.kakao.playball.api.v1.KlimtApiService;
import com.kakao.playball.api.v1.KlimtPushService;
import com.kakao.playball.api.v1.NoticeService;
import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.api.v1.VarService;
import com.kakao.playball.api.xylophone.XylophoneService;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.AdRequestProvider;
import com.kakao.playball.provider.CastProvider;
import com.kakao.playball.provider.ChannelProvider;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.DonationProvider;
import com.kakao.playball.provider.HomeProvider;
import com.kakao.playball.provider.KlimtApiProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.SearchProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Singleton;

/**
 * includes = ApplicationModule.class means any component that installs this module also gets
 * ApplicationModule's bindings without listing that module itself.
 */
@Module(
  includes = ApplicationModule.class
)
public class ProviderModule {
    @Provides
    @Singleton
    public CookieProvider getCookieProvider(
            @NonNull CookieService cookieService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            AuthPref authPref) {
        return new CookieProvider(cookieService, scheduler, authPref);
    }

    @Provides
    @Singleton
    public AdRequestProvider provideAdRequestProvider(
            @NonNull XylophoneService xylophoneService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new AdRequestProvider(xylophoneService, scheduler);
    }

    /**
     * Four distinct service bindings plus the API scheduler must all resolve before a CastProvider
     * can be built. A missing binding for any of them fails the component at compile time rather
     * than at runtime.
     */
    @Provides
    @Singleton
    public CastProvider provideCastProvider(
            @NonNull CastService castService,
            @NonNull ChatService chatService,
            @NonNull ChannelService channelService,
            @NonNull CategoryService categoryService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new CastProvider(castService, chatService, channelService, categoryService, scheduler);
    }

    @Provides
    @Singleton
    public ChannelProvider provideChannelProvider(
            @NonNull ChannelService channelService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new ChannelProvider(channelService, scheduler);
    }

    /**
     * Besides the service and scheduler, this method takes AuthPref and SettingPref, so
     * ClipLinkProvider ties this module to preference bindings in the same component.
     */
    @Provides
    @Singleton
    public ClipLinkProvider provideClipLinkProvider(
            @NonNull ClipLinkServiceCompat clipLinkServiceCompat,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull AuthPref authPref,
            @NonNull SettingPref settingPref) {
        return new ClipLinkProvider(clipLinkServiceCompat, scheduler, authPref, settingPref);
    }

    /**
     * Unlike the other methods, this one takes the scheduler before the service.
     * ProviderModule_ProvideDonationProviderFactory mirrors that order in its constructor and
     * static methods, so reordering the parameters here changes their signatures too.
     */
    @Provides
    @Singleton
    public DonationProvider provideDonationProvider(
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull LiveLinkServiceCompat liveLinkServiceCompat) {
        return new DonationProvider(scheduler, liveLinkServiceCompat);
    }

    @Provides
    @Singleton
    public HomeProvider provideHomeProvider(
            @NonNull FeaturedService featuredService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new HomeProvider(featuredService, scheduler);
    }

    @Provides
    @Singleton
    public KlimtApiProvider provideKlimtApiProvider(
            @NonNull KlimtApiService klimtApiService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new KlimtApiProvider(klimtApiService, scheduler);
    }

    /**
     * The method is named provideMyProvider but binds UserProvider, and injection sites ask for
     * UserProvider. The method name only decides the factory class name.
     */
    @Provides
    @Singleton
    public UserProvider provideMyProvider(
            @NonNull UserService userService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull AuthPref authPref) {
        return new UserProvider(userService, scheduler, authPref);
    }

    @Provides
    @Singleton
    public NoticeProvider provideNoticeProvider(
            @NonNull NoticeService noticeService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new NoticeProvider(noticeService, scheduler);
    }

    @Provides
    @Singleton
    public PushApiProvider providePushApiProvider(
            @NonNull KlimtPushService klimtPushService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new PushApiProvider(klimtPushService, scheduler);
    }

    @Provides
    @Singleton
    public SearchProvider provideSearchProvider(
            @NonNull SearchService searchService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new SearchProvider(searchService, scheduler);
    }

    @Provides
    @Singleton
    public SimpleRequestProvider provideSimpleRequestProvider(
            @NonNull SimpleRequestService simpleRequestService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new SimpleRequestProvider(simpleRequestService, scheduler);
    }

    @Provides
    @Singleton
    public LiveLinkProvider provideStreamInfoProvider(
            @ApplicationContext @NonNull Context context,
            @NonNull LiveLinkServiceCompat liveLinkServiceCompat,
            @NonNull LiveService liveService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
            @NonNull SettingPref settingPref,
            @NonNull GoogleAdidDeletator googleAdidDeletator,
            @Nullable DebugPref debugPref) {
        return new LiveLinkProvider(context, liveLinkServiceCompat, liveService, scheduler, settingPref,
                googleAdidDeletator, debugPref);
    }

    /**
     * Like HomeProvider, NoticeProvider and the other single-service providers, VarProvider is
     * built from exactly one service plus the shared API scheduler.
     */
    @Provides
    @Singleton
    public VarProvider provideVarProvider(
            @NonNull VarService varService,
            @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        return new VarProvider(varService, scheduler);
    }
}
