/*
 * Builds the app's network layer for Dagger: one shared Gson, five qualified Retrofit instances
 * and singleton service proxies, each made by retrofit.create on one of those instances. All five
 * Retrofits use the same OkHttpClient and Gson and differ by base URL and call adapters. The
 * Klimt, LiveApi and TechApi instances add RxErrorHandlingCallAdapterFactory, which is given the
 * preferences, bus, SDK and foreground objects; the PushApi and XylophoneApi instances do not. The
 * qualifier on each service parameter alone decides which instance, and so which server, that
 * service uses.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.api.live.CastService;
import com.kakao.playball.api.live.ChatService;
import com.kakao.playball.api.live.LiveService;
import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.api.v1.ClipLinkService;
import com.kakao.playball.api.v1.CookieService;
import com.kakao.playball.api.v1.ExService;
import com.kakao.playball.api.v1.FeaturedService;
import com.kakao.playball.api.v1.KlimtApiService;
import com.kakao.playball.api.v1.KlimtPushService;
import com.kakao.playball.api.v1.LiveLinkServiceV1;
import com.kakao.playball.api.v1.NoticeService;
import com.kakao.playball.api.v1.OperationService;
import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.api.v1.VarService;
import com.kakao.playball.api.v2.LiveLinkServiceV2;
import com.kakao.playball.api.xylophone.XylophoneService;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.gson.PlayballGson;
import com.kakao.playball.internal.di.annotation.ApiScope;
import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.okhttp.RxErrorHandlingCallAdapterFactory;
import com.kakao.playball.okhttp.StringConverterFactory;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module(includes = ApplicationModule.class)
public class ApiModule {

    @Provides
    @Singleton
    public Gson provideGson() {
        // This single Gson feeds every GsonConverterFactory below, so any setting made in
        // PlayballGson.forApi applies to all five Retrofit instances.
        return PlayballGson.forApi();
    }

    /**
     * Most services in this module are created from this instance, including both live-link
     * versions and ClipLinkService that ApiCompatModule wraps.
     */
    @ApiScope.Klimt
    @Provides
    @Singleton
    public Retrofit provideKlimtRetrofit(@ApplicationContext @NonNull final Context context,
                                         @NonNull final OkHttpClient okHttpClient,
                                         @NonNull final Gson gson,
                                         @NonNull final AuthPref authPref,
                                         @NonNull final SettingPref settingPref,
                                         @NonNull final Bus bus,
                                         @NonNull final KakaoOpenSDK kakaoOpenSDK,
                                         @NonNull final Foreground foreground) {
        // Retrofit consults converter factories in the order they are added, and the Gson factory
        // accepts every type, so StringConverterFactory must stay first or it would never be
        // asked. Call adapter factories are tried in order too: RxErrorHandlingCallAdapterFactory
        // gets the first chance at each service return type, and the plain RxJava2 factory handles
        // any type it does not adapt.
        return new Retrofit.Builder()
                .baseUrl("https://app-tv.example")
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(context
                        , authPref, settingPref, bus, kakaoOpenSDK, foreground))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public CategoryService getCategoryService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(CategoryService.class);
    }

    @Provides
    @Singleton
    public CookieService getCookieService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(CookieService.class);
    }

    @Provides
    @Singleton
    public ExService getExExService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(ExService.class);
    }

    /**
     * CastService is created from the TechApi instance, not from Klimt like the services around
     * it.
     */
    @Provides
    @Singleton
    public CastService provideCastService(@ApiScope.TechApi @NonNull final Retrofit retrofit) {
        return retrofit.create(CastService.class);
    }

    @Provides
    @Singleton
    public ChannelService provideChannelService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(ChannelService.class);
    }

    /**
     * ChatService shares the LiveApi instance with LiveService.
     */
    @Provides
    @Singleton
    public ChatService provideChatService(@ApiScope.LiveApi @NonNull final Retrofit retrofit) {
        return retrofit.create(ChatService.class);
    }

    @Provides
    @Singleton
    public ClipLinkService provideClipLinkServiceV1(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(ClipLinkService.class);
    }

    /**
     * This is the only provider in this module that uses the XylophoneApi instance.
     */
    @Provides
    @Singleton
    public XylophoneService provideXylophoneService(@ApiScope.XylophoneApi @NonNull final Retrofit retrofit) {
        return retrofit.create(XylophoneService.class);
    }

    @Provides
    @Singleton
    public FeaturedService provideFeaturedService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(FeaturedService.class);
    }

    @Provides
    @Singleton
    public KlimtApiService provideKlimtApiService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(KlimtApiService.class);
    }

    @Provides
    @Singleton
    public KlimtPushService provideKlimtPushService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(KlimtPushService.class);
    }

    /**
     * Built without RxErrorHandlingCallAdapterFactory, so calls through this instance get only the
     * plain RxJava2 adaptation. No provider in this module takes the PushApi qualifier.
     */
    @ApiScope.PushApi
    @Provides
    @Singleton
    public Retrofit providePushRetrofit(final OkHttpClient okHttpClient, final Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://app-push.example")
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Same setup as the PushApi instance apart from the base URL, again without
     * RxErrorHandlingCallAdapterFactory.
     */
    @ApiScope.XylophoneApi
    @Provides
    @Singleton
    public Retrofit provideXylophoneRetrofit(final OkHttpClient okHttpClient, final Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://vads-api.example")
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public UserService provideUserService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    /**
     * Same builder as the Klimt instance apart from the base URL, so LiveService and ChatService
     * calls also pass through RxErrorHandlingCallAdapterFactory.
     */
    @ApiScope.LiveApi
    @Provides
    @Singleton
    public Retrofit provideLiveServiceRetrofit(@ApplicationContext @NonNull final Context context,
                                               @NonNull final OkHttpClient okHttpClient,
                                               @NonNull final Gson gson,
                                               @NonNull final AuthPref authPref,
                                               @NonNull final SettingPref settingPref,
                                               @NonNull final Bus bus,
                                               @NonNull final KakaoOpenSDK kakaoOpenSDK,
                                               @NonNull final Foreground foreground) {
        return new Retrofit.Builder()
                .baseUrl("https://play.example")
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(context
                        , authPref, settingPref, bus, kakaoOpenSDK, foreground))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * OperationService uses the TechApi instance together with CastService.
     */
    @Provides
    @Singleton
    public OperationService provideOperationService(@ApiScope.TechApi @NonNull final Retrofit retrofit) {
        return retrofit.create(OperationService.class);
    }

    /**
     * Same builder as the Klimt and LiveApi instances apart from the base URL, so TechApi calls
     * also go through RxErrorHandlingCallAdapterFactory.
     */
    @ApiScope.TechApi
    @Provides
    @Singleton
    public Retrofit provideTechServiceRetrofit(@ApplicationContext @NonNull final Context context,
                                               @NonNull final OkHttpClient okHttpClient,
                                               @NonNull final Gson gson,
                                               @NonNull final AuthPref authPref,
                                               @NonNull final SettingPref settingPref,
                                               @NonNull final Bus bus,
                                               @NonNull final KakaoOpenSDK kakaoOpenSDK,
                                               @NonNull final Foreground foreground) {
        return new Retrofit.Builder()
                .baseUrl("https://app-tech.example")
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create(context
                        , authPref, settingPref, bus, kakaoOpenSDK, foreground))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public VarService provideVarService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(VarService.class);
    }

    @Provides
    @Singleton
    public LiveService provideLiveService(@ApiScope.LiveApi @NonNull final Retrofit retrofit) {
        return retrofit.create(LiveService.class);
    }

    @Provides
    @Singleton
    public NoticeService provideNoticeService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(NoticeService.class);
    }

    @Provides
    @Singleton
    public SimpleRequestService provideSimpleRequestService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(SimpleRequestService.class);
    }

    @Provides
    @Singleton
    public SearchService provideSearchService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(SearchService.class);
    }

    /**
     * Both live-link versions come from the Klimt instance and are combined into
     * LiveLinkServiceCompat by ApiCompatModule.
     */
    @Provides
    @Singleton
    public LiveLinkServiceV2 provideLiveLinkService(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(LiveLinkServiceV2.class);
    }

    @Provides
    @Singleton
    public LiveLinkServiceV1 provideLiveLinkServiceV1(@ApiScope.Klimt @NonNull final Retrofit retrofit) {
        return retrofit.create(LiveLinkServiceV1.class);
    }
}
