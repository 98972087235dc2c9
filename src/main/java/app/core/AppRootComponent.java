/*
 * Builds the application-wide objects and hands them to the app, its screens, views and services
 * by assigning their fields directly. The constructor wraps almost every object in a DoubleCheck
 * provider, so no provided object but the application component is created until something asks
 * for it, and each object asked for is then shared; dialogs, image loaders and layout managers are
 * instead made new for each injection. The retained, activity, fragment, view and service
 * components are inner classes that read the root's providers. View models are made through
 * factories looked up by class name, and the camera activity reaches its view model's factory
 * through the shared cameraOwner field.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.kakao.playball.AppApplication;
import com.kakao.playball.internal.di.module.HttpModule;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.network.api.v1.VarApi;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.ui.splash.SplashViewModel;
import com.kakao.tiara.Tiara;
import com.kakao.tiara.TiaraTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.ads.AdManager;
import app.analytics.tracking.CompositeTracker;
import app.analytics.tracking.LoggingTracker;
import app.auth.AuthManager;
import app.data.AuthPrefs;
import app.data.DebugPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.log.CompositeLogSink;
import app.log.CrashlyticsLogSink;
import app.player.npp.NppMediaSourceFactory;
import app.request.ForegroundTracker;
import app.home.HomeActivityInjector;
import app.splash.version.SplashActivityInjector;
import app.splash.version.SplashViewModelFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The program's application component, written by hand where Hilt would generate one (the
 * "SingletonC" that BaseApplication's component manager supplies). It holds the application-wide
 * objects and builds the activity-retained, activity, fragment, view and service components, whose
 * injectors fill the @Inject fields of AppApplication and of the screens. What a module in
 * internal/di/module already provides (the HTTP client, the older preferences) comes from that
 * module; the rest, which no module provides, is made here.
 *
 * A screen is injected through its injector interface, which {@link ActivityC} (or FragmentC, ...)
 * implements, and gets its view model from its factory in {@link #viewModelFactories}. The root extends
 * app/core's BaseInitializable and ActivityRetainedC BaseModule; ActivityC, FragmentC, ViewC and
 * ServiceC extend their aggregates (BaseComponent, BaseScreen, BaseSettings, BaseViewModel).
 */
public final class AppRootComponent extends BaseInitializable {

    /** The API host of the app's REST server (the same host as the older ApiModule's). */
    public static final String KLIMT_API = "https://app-tv.example";

    /**
     * The application that initialize fills; several factories also receive it through a supplier,
     * and it is the context of the preferences and the app-level helpers.
     */
    public final AppApplication application;

    /**
     * Every DoubleCheck provider below creates its object on the first get and returns that same
     * object afterwards, so the application, each screen and each factory share one instance;
     * providers taken from applicationComponent behave as that component makes them.
     */
    public final Provider<AuthPrefs> authPrefs;
    public final Provider<SettingPrefs> settingPrefs;
    public final Provider<TemporaryPrefs> temporaryPrefs;
    public final Provider<DebugPrefs> debugPrefs;
    /**
     * The same manager goes to the application, to the player, share and login fragments, and to
     * the authentication and settings view model factories.
     */
    public final Provider<AuthManager> authManager;
    /**
     * Assigned to the application only; built with the same TemporaryPrefs instance that every
     * other user of it receives.
     */
    public final Provider<AdManager> adManager;
    /**
     * One object serves as the application's foreground field and as the destroy-time receiver's
     * playerConfig.
     */
    public final Provider<ForegroundTracker> foregroundTracker;
    /**
     * A composite holding a crash-log sink; the same object is the application's crash reporter,
     * the edit-alarm fragment's crash reporter and the chat layout's chatManager, and the chat
     * view model factory gets its provider.
     */
    public final Provider<CompositeLogSink> logSink;
    /**
     * The analytics library's tracker, fetched by its app key on first get and then wrapped, so
     * every wrapper built below sits on this one tracker.
     */
    public final Provider<TiaraTracker> tiaraTracker;
    /**
     * Becomes the application's SDK initializer field; created with the shared library tracker and
     * a media source factory on the application context.
     */
    public final Provider<AppComponents> appComponents;
    /**
     * The tracker most screens, views and view model factories receive: it combines a wrapper of
     * the library tracker with a LoggingTracker.
     */
    public final Provider<CompositeTracker> compositeTracker;
    /** The older screens' component (AppApplication.getApplicationComponent()), built once. */
    public final com.kakao.playball.internal.di.component.DaggerApplicationComponent applicationComponent;
    /**
     * The one client that every Retrofit built here uses, so the interceptors it carries apply to
     * both the Moshi host and the Gson hosts.
     */
    public final Provider<OkHttpClient> okHttpClient;
    /**
     * Built once; each create(...) on it returns a new API object, so only the APIs held by
     * DoubleCheck providers are shared, while those created inside a lambda or an injector are
     * made on each call.
     */
    public final Provider<Retrofit> klimtRetrofit;
    /**
     * Shared by the splash and profile-edit view model factories.
     */
    public final Provider<VarApi> varApi;
    /**
     * Shared by the application, the registration service and the camera, alarm-set, settings and
     * home view model factories.
     */
    public final Provider<KlimtPushApi> klimtPushApi;
    /**
     * The same timer is the destroy-time receiver's activityStack and a dependency of the settings
     * view model factory.
     */
    public final Provider<app.util.AppDestroyTimer> appDestroyTimer;
    /** The app's Room database (chat history, chat ignore, chat favorite conflict, search history). */
    public final Provider<com.kakao.playball.data.room.AppDatabase> appDatabase;
    /**
     * Used by the three home tab factories: live, original and original total.
     */
    public final Provider<com.kakao.playball.network.api.v1.ExApi> exApi;
    /**
     * The Moshi ChannelApi; the broadcast setting view model reads the Gson one held by apiHolder
     * instead, so the two are different objects with different converters.
     */
    public final Provider<com.kakao.playball.network.api.v1.ChannelApi> channelApi;
    /** The camera's broadcast API: CastApi on the tech host and ChatApi on the live host (Gson bodies, as ApiModule binds them). */
    public final Provider<app.provider.user.ApiHolder> apiHolder;
    /** The camera's streamer (native npp-streamer), shared by its view model and renderer. */
    public final Provider<com.kakao.nppparserandroid.NppCaster> nppCaster =
            DoubleCheck.provider(() -> new com.kakao.nppparserandroid.NppCaster(app.camera.task.NppCastCallback.INSTANCE));
    /** The camera activity being created, whose store its view model's shared view models live in. */
    androidx.activity.ComponentActivity cameraOwner;
    /**
     * User calls on the app host plus the shared AuthPrefs; many factories receive this provider,
     * so all of them reach one instance.
     */
    public final Provider<app.provider.user.UserProvider> userProvider;
    /**
     * Holds the first and second versions of the live link API, both created once on the app host.
     */
    public final Provider<app.provider.user.LiveLinkApiHolder> liveLinkApis;
    /**
     * Clip link calls with their own tracker wrapper; shared by the popup player service and by
     * the home and player detail factories.
     */
    public final Provider<app.provider.user.ClipLinkSource> clipLinkSource;
    /**
     * Cookie calls plus AuthPrefs; used only by the my-page fragment view model factory.
     */
    public final Provider<app.provider.user.CookieHolder> cookieHolder;

    /** The ViewModels that a ViewModelAssistedFactory makes, by class name. */
    public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories = new HashMap<>();

    /**
     * Builds applicationComponent at once and otherwise only assigns providers and map entries;
     * the lambdas run only on get, so no provided object is made here until something asks for it.
     */
    public AppRootComponent(AppApplication application) {
        this.application = application;
        // Each preference class is constructed with the application, once, on its first get.
        authPrefs = DoubleCheck.provider(() -> new AuthPrefs(application));
        settingPrefs = DoubleCheck.provider(() -> new SettingPrefs(application));
        temporaryPrefs = DoubleCheck.provider(() -> new TemporaryPrefs(application));
        debugPrefs = DoubleCheck.provider(() -> new DebugPrefs(application));
        // AuthManager and ForegroundTracker take no arguments, so their providers are plain
        // constructor references.
        authManager = DoubleCheck.provider(AuthManager::new);
        adManager = DoubleCheck.provider(() -> new AdManager(application, temporaryPrefs.get()));
        foregroundTracker = DoubleCheck.provider(ForegroundTracker::new);
        logSink = DoubleCheck.provider(() -> new CompositeLogSink(new CrashlyticsLogSink()));
        tiaraTracker = DoubleCheck.provider(() -> Tiara.getTracker("tvpot.m.app"));
        // Example: the first compositeTracker.get() calls tiaraTracker.get() and
        // temporaryPrefs.get(), creating them if still needed, then builds the wrapper and the
        // LoggingTracker; every later get returns that same composite.
        compositeTracker = DoubleCheck.provider(() -> new CompositeTracker(
                new app.analytics.tracking.TiaraTracker(tiaraTracker.get(), temporaryPrefs.get()), new LoggingTracker()));
        appComponents = DoubleCheck.provider(() -> new AppComponents(application, tiaraTracker.get(),
                new NppMediaSourceFactory(application)));
        // Built now rather than lazily because okHttpClient and appDatabase below are taken from
        // its providers; its application module gets the same application.
        applicationComponent = (com.kakao.playball.internal.di.component.DaggerApplicationComponent) com.kakao.playball.internal.di.component.DaggerApplicationComponent.builder()
                .applicationModule(new com.kakao.playball.internal.di.module.ApplicationModule(application)).build();
        // HttpModule makes the client (the older component's one); its session interceptor reads the
        // older preference classes (the same preference files as AuthPrefs and TemporaryPrefs).
        okHttpClient = applicationComponent.provideOkHttpClientProvider;
        // Moshi converts bodies for every API created from this Retrofit; the base is KLIMT_API
        // and the client is the shared one.
        klimtRetrofit = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(KLIMT_API)
                .client(okHttpClient.get())
                .addConverterFactory(MoshiConverter.FACTORY)
                .build());
        // VarApi, KlimtPushApi, ExApi and ChannelApi are each created once from klimtRetrofit, and
        // the first get of any of them also builds klimtRetrofit.
        varApi = DoubleCheck.provider(() -> klimtRetrofit.get().create(VarApi.class));
        klimtPushApi = DoubleCheck.provider(() -> klimtRetrofit.get().create(KlimtPushApi.class));
        // The timer reads the shared SettingPrefs and is built on its first get.
        appDestroyTimer = DoubleCheck.provider(() -> new app.util.AppDestroyTimer(application, settingPrefs.get()));
        // DatabaseModule's database (one for both components); its DAO getters are named crosswise (see AppDatabase).
        appDatabase = applicationComponent.provideAppDatabaseProvider;
        exApi = DoubleCheck.provider(() -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.ExApi.class));
        channelApi = DoubleCheck.provider(() -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.ChannelApi.class));
        // On the first apiHolder.get() four Retrofits are built, one per gsonRetrofit call, with
        // one API created from each; the two on KLIMT_API are separate Retrofits with the same
        // base.
        apiHolder = DoubleCheck.provider(() -> new app.provider.user.ApiHolder(
                gsonRetrofit("https://app-tech.example").create(com.kakao.playball.network.api.live.CastApi.class),
                gsonRetrofit("https://play.example").create(com.kakao.playball.network.api.live.ChatApi.class),
                // the camera's channel and category calls read the cast models (Unique, Category), which are Gson's
                gsonRetrofit(KLIMT_API).create(com.kakao.playball.network.api.v1.ChannelApi.class),
                gsonRetrofit(KLIMT_API).create(com.kakao.playball.network.api.v1.CategoryApi.class)));
        // This UserApi is created once for the provider; the user info check service creates its
        // own UserApi on each injection.
        userProvider = DoubleCheck.provider(() -> new app.provider.user.UserProvider(
                klimtRetrofit.get().create(com.kakao.playball.network.api.v1.UserApi.class), authPrefs.get()));
        liveLinkApis = DoubleCheck.provider(() -> new app.provider.user.LiveLinkApiHolder(
                klimtRetrofit.get().create(com.kakao.playball.network.api.v1.LiveLinkApiV1.class),
                klimtRetrofit.get().create(com.kakao.playball.network.api.v2.LiveLinkApiV2.class)));
        // This tracker wrapper is a new object, separate from the one inside compositeTracker,
        // though both wrap the same library tracker and TemporaryPrefs.
        clipLinkSource = DoubleCheck.provider(() -> new app.provider.user.ClipLinkSource(
                klimtRetrofit.get().create(com.kakao.playball.network.api.v1.ClipLinkApi.class),
                new app.analytics.tracking.TiaraTracker(tiaraTracker.get(), temporaryPrefs.get())));

        cookieHolder = DoubleCheck.provider(() -> new app.provider.user.CookieHolder(
                klimtRetrofit.get().create(com.kakao.playball.network.api.v1.CookieApi.class), authPrefs.get()));
        // Each value is a plain lambda, not DoubleCheck, so every get makes a new factory object;
        // the providers passed in are the shared ones, so their dependencies stay single. Keys are
        // canonical class names, and putting one name twice would keep only the later entry.
        viewModelFactories.put(com.kakao.playball.ui.my.MyActivityViewModel.class.getCanonicalName(),
                () -> new app.ui.my.MyActivityViewModelFactory(authPrefs));
        // The NoticeApi supplier here creates a new API object on each call, as do the login and
        // settings suppliers below.
        viewModelFactories.put(com.kakao.playball.ui.my.MyFragmentViewModel.class.getCanonicalName(),
                () -> new app.ui.my.MyFragmentViewModelFactory(() -> application, settingPrefs, authPrefs, temporaryPrefs,
                        userProvider, cookieHolder,
                        () -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.NoticeApi.class)));
        // Schedulers::io hands over the RxJava io scheduler whenever the factory asks for one.
        viewModelFactories.put(com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel.class.getCanonicalName(),
                () -> new app.alarm.coroutine.AlarmViewModelFactory(io.reactivex.schedulers.Schedulers::io, userProvider, channelApi));
        viewModelFactories.put(com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel.class.getCanonicalName(),
                // the channel's revenue settings (BizChannel) are a cast model, read by the Gson ChannelApi
                () -> new app.broadcast.setting.dialog.BroadcastSettingViewModelFactory(() -> apiHolder.get().channelApi));
        // The ViewModelProvider supplier reads cameraOwner when it is called, not now, so it uses
        // whichever camera activity was injected last; its TtsSpeaker supplier makes a speaker on
        // the application.
        viewModelFactories.put(com.kakao.playball.ui.camera.CameraViewModel.class.getCanonicalName(),
                () -> new app.camera.task.CameraViewModelFactory(() -> new androidx.lifecycle.ViewModelProvider(cameraOwner),
                        authPrefs, settingPrefs, liveLinkApis, apiHolder, userProvider, klimtPushApi, nppCaster,
                        () -> new app.speech.TtsSpeaker(application)));
        viewModelFactories.put(com.kakao.playball.ui.donation.DonationViewModel.class.getCanonicalName(),
                () -> new app.donation.ui.DonationViewModelFactory(() -> application, liveLinkApis, compositeTracker));
        viewModelFactories.put(com.kakao.playball.ui.my.edit.EditAlarmViewModel.class.getCanonicalName(),
                () -> new app.edit.coroutine.EditAlarmViewModelFactory(userProvider, compositeTracker));
        viewModelFactories.put(com.kakao.playball.ui.setting.alarm.AlarmSetViewModel.class.getCanonicalName(),
                () -> new app.alarm.push.AlarmSetViewModelFactory(settingPrefs, temporaryPrefs, klimtPushApi, compositeTracker));
        viewModelFactories.put(com.kakao.playball.ui.auth.AuthenticationViewModel.class.getCanonicalName(),
                () -> new app.auth.AuthenticationViewModelFactory(() -> application, temporaryPrefs, authPrefs,
                        userProvider, authManager, compositeTracker));
        viewModelFactories.put(com.kakao.playball.ui.auth.login.LoginViewModel.class.getCanonicalName(),
                () -> new app.hilt.fragment.LoginViewModelFactory(settingPrefs,
                        () -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.NoticeApi.class)));
        viewModelFactories.put(com.kakao.playball.ui.auth.profile.ProfileEditViewModel.class.getCanonicalName(),
                () -> new app.auth.ui.ProfileEditViewModelFactory(authPrefs, userProvider, varApi));
        // The settings factory takes the most dependencies, including the destroy timer that the
        // destroy-time receiver also gets.
        viewModelFactories.put(com.kakao.playball.ui.setting.SettingViewModel.class.getCanonicalName(),
                () -> new app.setting.coroutine.SettingViewModelFactory(
                        () -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.NoticeApi.class),
                        settingPrefs, authPrefs, temporaryPrefs, userProvider, klimtPushApi, authManager,
                        compositeTracker, appDestroyTimer));
        viewModelFactories.put(com.kakao.playball.ui.web.WebViewModel.class.getCanonicalName(),
                () -> new ui.web.WebViewModelFactory(debugPrefs));
        // Gson::new gives a fresh Gson on each supplier call.
        viewModelFactories.put(com.kakao.playball.ui.event.EventViewModel.class.getCanonicalName(),
                () -> new app.ui.event.EventViewModelFactory(temporaryPrefs, com.google.gson.Gson::new));
        viewModelFactories.put(SplashViewModel.class.getCanonicalName(),
                () -> new SplashViewModelFactory(varApi, settingPrefs));
        // The DAO suppliers call appDatabase.get() on each use, so the database is fetched only
        // when the chat view model needs it, and it is the same database the chat layout reads.
        viewModelFactories.put(com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel.class.getCanonicalName(),
                () -> new app.player.viewmodel.chat.ChatViewModelFactory(() -> application, settingPrefs, authPrefs,
                        compositeTracker, logSink, () -> appDatabase.get().chatHistoryDao(),
                        () -> appDatabase.get().chatIgnoreDao(), () -> appDatabase.get().searchHistoryDao()));
        viewModelFactories.put(com.kakao.playball.ui.viewmodel.PlayerViewModel.class.getCanonicalName(),
                () -> new app.nextvideo.PlayerViewModelFactory(authPrefs, settingPrefs));
        // Each supplier call wraps the shared compositeTracker in a new PlayerTracker.
        viewModelFactories.put(com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel.class.getCanonicalName(),
                () -> new app.player.datasource.PlayerDetailViewModelFactory(() -> application,
                        () -> new app.tv.mobile.ui.player.tracking.PlayerTracker(compositeTracker.get()), liveLinkApis,
                        clipLinkSource, channelApi, userProvider, compositeTracker, authPrefs, settingPrefs, temporaryPrefs));
        // The fan rank and player rank factories get only the live link APIs.
        viewModelFactories.put(com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel.class.getCanonicalName(),
                () -> new app.player.fanrank.FanRankViewModelFactory(liveLinkApis));
        viewModelFactories.put(com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel.class.getCanonicalName(),
                () -> new app.ui.rank.player.PlayerRankViewModelFactory(liveLinkApis));

        viewModelFactories.put(com.kakao.playball.ui.home.HomeActivityViewModel.class.getCanonicalName(),
                () -> new app.home.HomeActivityViewModelFactory(liveLinkApis, clipLinkSource, klimtPushApi,
                        userProvider, channelApi, authPrefs, settingPrefs, temporaryPrefs));
        // The search screen: its recent keywords and its four result tabs.
        Provider<com.kakao.playball.network.api.v1.SearchApi> searchApi =
                DoubleCheck.provider(() -> klimtRetrofit.get().create(com.kakao.playball.network.api.v1.SearchApi.class));
        // The search factories share the searchApi provider built just above, so all four result
        // tabs use one SearchApi object; it is a local rather than a field, as only these
        // factories use it.
        viewModelFactories.put(com.kakao.playball.ui.search.SearchViewModel.class.getCanonicalName(),
                // (the database's method names are swapped: this one yields the SearchHistoryDao)
                () -> new app.search.SearchViewModelFactory(() -> appDatabase.get().chatFavoriteConflictDao(), settingPrefs, compositeTracker));
        viewModelFactories.put(com.kakao.playball.ui.search.total.SearchTotalViewModel.class.getCanonicalName(),
                () -> new search.total.SearchTotalViewModelFactory(searchApi));
        viewModelFactories.put(com.kakao.playball.ui.search.live.SearchLiveViewModel.class.getCanonicalName(),
                () -> new search.live.SearchLiveViewModelFactory(searchApi));
        viewModelFactories.put(com.kakao.playball.ui.search.clip.SearchClipViewModel.class.getCanonicalName(),
                () -> new app.search.clip.SearchClipViewModelFactory(searchApi));
        viewModelFactories.put(com.kakao.playball.ui.search.channel.SearchChannelViewModel.class.getCanonicalName(),
                () -> new app.search.list.fragment.SearchChannelViewModelFactory(searchApi));
        // Channel home uses the Moshi ChannelApi, unlike the broadcast setting view model.
        viewModelFactories.put(com.kakao.playball.ui.channel.ChannelHomeViewModel.class.getCanonicalName(),
                () -> new app.channel.home.ChannelHomeViewModelFactory(() -> application, channelApi));
        viewModelFactories.put(com.kakao.playball.ui.home.live.HomeLiveTabViewModel.class.getCanonicalName(),
                () -> new app.home.live.HomeLiveTabViewModelFactory(exApi, settingPrefs));
        // Unlike the live tab, the original tabs get AuthPrefs; the original tab also gets the io
        // scheduler supplier.
        viewModelFactories.put(com.kakao.playball.ui.home.original.HomeOriginalTabViewModel.class.getCanonicalName(),
                () -> new app.home.original.HomeOriginalTabViewModelFactory(exApi, io.reactivex.schedulers.Schedulers::io, authPrefs));
        viewModelFactories.put(com.kakao.playball.ui.home.original.OriginalTotalViewModel.class.getCanonicalName(),
                () -> new app.home.original.OriginalTotalViewModelFactory(exApi, authPrefs));
    }

    /**
     * Builds a new Retrofit on the shared client on each call; Retrofit tries converter factories
     * in the order they were added, so the String converter gets the first chance at each body
     * type and Gson takes the rest.
     */
    private Retrofit gsonRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient.get())
                .addConverterFactory(com.kakao.playball.okhttp.StringConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(app.util.PlayBallUtils.createGson()))
                .build();
    }

    /**
     * Fills the application's fields from the shared providers, so, for example, app.authPref is
     * the very object the screens' authPref fields get.
     */
    @Override
    public void initialize(AppApplication app) {
        // The order of these assignments only decides which objects are created first, since each
        // one goes through its own provider.
        app.crashReporter = logSink.get();
        app.syriNiaSdkInitializer = appComponents.get();
        app.authPref = authPrefs.get();
        app.tiaraTracker = tiaraTracker.get();
        app.temporaryPref = temporaryPrefs.get();
        app.kakaoSdkManager = authManager.get();
        app.googleAdidDeletator = adManager.get();
        app.foreground = foregroundTracker.get();
        app.klimtPushApi = klimtPushApi.get();
        // The older screens' Foreground follows the activities from the start (SplashTransparentActivity
        // asks it whether home is running).
        applicationComponent.getForeground();
    }

    /**
     * The receiver's field names differ from what they get: activityStack is the destroy timer,
     * sessionManager the setting preferences, tracker the composite, and playerConfig the
     * foreground tracker.
     */
    @Override
    public void inject(com.kakao.playball.receiver.AppDestroyTimeReceiver receiver) {
        receiver.activityStack = appDestroyTimer.get();
        receiver.sessionManager = settingPrefs.get();
        receiver.tracker = compositeTracker.get();
        receiver.playerConfig = foregroundTracker.get();
    }

    /**
     * Each build() call makes a new retained component with its own lifecycle object.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return ActivityRetainedC::new;
    }

    /**
     * build() makes a ServiceC for whatever service was passed last; if service(...) was never
     * called, the component holds null.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceC(service);
            }
        };
    }

    /** A ViewModel factory for one screen: the assisted factories first, then the default one. */
    ViewModelProvider.Factory viewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        // The SavedStateViewModelFactory is built on the application, the same owner and the same
        // default arguments, so a view model it makes sees the screen's extras or arguments as its
        // saved-state defaults.
        return new HiltViewModelFactory(owner, defaultArgs,
                new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories);
    }

    /**
     * Of the two callers here, ActivityC passes only the activity factory and FragmentC only the
     * fragment factory; a null factory becomes an empty set rather than a set holding null.
     */
    DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(ViewModelProvider.Factory activityFactory,
                                                                           ViewModelProvider.Factory fragmentFactory) {
        // No ViewModel is annotated @HiltViewModel: the key set is empty and the builder unused.
        ViewModelComponentBuilder unused = null;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                Collections.emptySet(), unused,
                activityFactory == null ? Collections.emptySet() : Collections.singleton(activityFactory),
                fragmentFactory == null ? Collections.emptySet() : Collections.singleton(fragmentFactory));
    }

    /** Lives as long as an activity across configuration changes. */
    final class ActivityRetainedC extends BaseModule {
        /**
         * A fresh lifecycle for each retained component, from the Hilt lifecycle factory;
         * getActivityRetainedLifecycle returns this same object every time.
         */
        private final ActivityRetainedLifecycle lifecycle =
                (ActivityRetainedLifecycle) ((Provider<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // As with the service builder, build() uses the last activity passed and makes a new
            // ActivityC each time.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // Each ActivityC is new: its providers are the root's, but its activity is its
                    // own.
                    return new ActivityC(activity);
                }
            };
        }
    }

    /** One per activity: injects the activities whose injectors it implements. */
    public final class ActivityC extends BaseComponent implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent,
            SplashActivityInjector,
            ui.web.WebActivityInjector,
            app.setting.coroutine.SettingActivityInjector,
            app.ui.cookie.web.CookieChargeInjector,
            app.auth.ActivityBinder,
            app.ui.event.EventActivityInjector,
            HomeActivityInjector,
            app.ui.my.MyActivityInjector,
            app.camera.task.CameraActivityInjector {
        /**
         * The activity this component was built for; fragment and view components read it through
         * activityComponent.
         */
        public final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        /**
         * The activity must be a ComponentActivity, or the cast fails; its intent extras, or null
         * when it has no intent, become the default arguments of its view models.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            ComponentActivity owner = (ComponentActivity) activity;
            Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return internalFactoryFactory(viewModelFactory(owner, extras), null);
        }

        /**
         * Each fragment component keeps this ActivityC, so fragment injectors can use its activity
         * as a context.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder() {
                private View view;

                @Override
                public ViewComponentBuilder view(View view) {
                    this.view = view;
                    return this;
                }

                @Override
                public ViewComponent build() {
                    return new ViewC(ActivityC.this, view);
                }
            };
        }

        /**
         * The loading and message dialogs are new objects bound to this activity, not shared ones.
         */
        @Override
        public void injectSettingActivity(com.kakao.playball.ui.setting.SettingActivity settingActivity) {
            settingActivity.temporaryPref = temporaryPrefs.get();
            settingActivity.debugPref = debugPrefs.get();
            settingActivity.tracker = compositeTracker.get();
            settingActivity.loadingDialog = new app.ui.dialog.LoadingDialog(activity);
            settingActivity.messageDialog = new app.ui.dialog.MessageDialog(activity);
        }

        @Override
        public void inject(com.kakao.playball.ui.web.WebActivity webActivity) {
            webActivity.tracker = compositeTracker.get();
            webActivity.authPref = authPrefs.get();
        }

        /**
         * The cookie charge screen gets exactly the web screen's fields, through the WebActivity
         * overload.
         */
        @Override
        public void inject(com.kakao.playball.ui.cookie.CookieChargeActivity cookieChargeActivity) {
            inject((com.kakao.playball.ui.web.WebActivity) cookieChargeActivity);
        }

        @Override
        public void inject(com.kakao.playball.ui.event.EventActivity eventActivity) {
        }

        // The deep-link entry is injected by its own (older) component, through BaseActivity.
        @Override
        public void inject(com.kakao.playball.ui.splash.transparent.SplashTransparentActivity activity) {
        }

        /**
         * The splash screen's pref field holds TemporaryPrefs, not the setting preferences.
         */
        @Override
        public void inject(SplashActivity splashActivity) {
            splashActivity.tracker = compositeTracker.get();
            splashActivity.pref = temporaryPrefs.get();
        }

        @Override
        public void bindTo(com.kakao.playball.ui.auth.AuthenticationActivity authenticationActivity) {
            authenticationActivity.loadingDialog = new app.ui.dialog.LoadingDialog(activity);
            authenticationActivity.authPref = authPrefs.get();
        }

        // My page has no injected field: its view model comes from the factories.
        @Override
        public void inject(com.kakao.playball.ui.my.MyActivity myActivity) {
        }

        /**
         * cameraOwner is set first, so the camera view model factory can find this activity
         * through it.
         */
        @Override
        public void inject(com.kakao.playball.ui.camera.CameraActivity cameraActivity) {
            // The camera view model looks up the screen's shared view models through this activity.
            cameraOwner = cameraActivity;
            cameraActivity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
                // The identity check keeps a newer camera activity's entry: if activity B is
                // injected before activity A's ON_DESTROY arrives, cameraOwner stays B.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY && cameraOwner == cameraActivity) {
                    cameraOwner = null;
                }
            });
            cameraActivity.settingPref = settingPrefs.get();
            cameraActivity.messageDialog = new app.ui.dialog.MessageDialog(cameraActivity);
            // The display is assigned before the renderer is built because the renderer is
            // constructed with it.
            cameraActivity.applicationDisplay = cameraActivity.getWindowManager().getDefaultDisplay();
            cameraActivity.renderer = new app.camera.ScreenStreamRenderer(cameraActivity,
                    cameraActivity.applicationDisplay, authPrefs.get(), nppCaster.get());
            // This speaker is bound to the activity, separate from the application-bound one that
            // the camera view model's factory makes.
            cameraActivity.textToSpeech = new app.speech.TtsSpeaker(cameraActivity);
            cameraActivity.imageLoadingDelegator = new app.ads.LoadingHolders(cameraActivity);
            cameraActivity.tracker = compositeTracker.get();
        }

        /**
         * The home screen's message dialog is new on the home activity, while its tracker and
         * AuthPrefs are shared.
         */
        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
            homeActivity.tracker = compositeTracker.get();
            homeActivity.authPref = authPrefs.get();
            homeActivity.messageDialog = new app.ui.dialog.MessageDialog(homeActivity);
        }
    }

    /** One per fragment: injects the fragments whose injectors it implements. */
    public final class FragmentC extends BaseScreen implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent,
            app.search.ComponentRegistrar,
            search.total.SearchTotalInjector,
            search.live.SearchLiveInjector,
            app.search.clip.ClipFragmentInjector,
            app.search.list.fragment.FragmentInjector,
            app.alarm.push.FragmentInjector,
            app.setting.quality.FragmentInjector,
            app.home.live.FragmentInjector,
            app.home.original.HiltFragmentInjector,
            app.home.original.HiltBaseFragmentInjector,
            app.chat.ui.FragmentInjector,
            app.alarm.coroutine.AlarmUpdateListener,
            app.rank.fragment.RankFragmentInjector,
            app.player.fanrank.FanRankFragmentInjector,
            app.ui.rank.player.PlayerRankInjector,
            app.channel.home.ChannelHomeInjector,
            app.hilt.fragment.FragmentInjector,
            app.join.terms.TermsHost,
            app.auth.ui.InjectableFragment,
            app.ui.my.MyInjector,
            app.edit.coroutine.FragmentHost,
            app.player.share.ShareDialogInjector,
            app.ui.player.detail.FragmentInjector,
            app.player.ui.FragmentInjector,
            app.broadcast.setting.BroadcastSettingInjector,
            app.broadcast.setting.dialog.ResultCallback,
            app.broadcast.setting.dialog.ItemSelectDialogListener,
            app.broadcast.setting.dialog.BroadcastTermsInjector,
            app.ui.broadcast.orientation.FragmentInjector,
            app.donation.ui.FragmentInjector {
        // The activity component this fragment component was built from; several injectors take
        // their dialog and loader context from its activity instead of from the fragment.
        public final ActivityC activityComponent;

        // The dialog and the image loader use requireActivity and requireContext, which throw if
        // the fragment is not attached, so this injection must run while it is.
        @Override
        public void injectDonationFragment(app.donation.ui.DonationFragment fragment) {
            fragment.tracker = compositeTracker.get();
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
            fragment.imageLoadingDelegator = new app.ads.LoadingHolders(fragment.requireContext());
            fragment.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext());
        }

        /** The camera's title filter: the prohibited words list, fetched through the app host. */
        private app.broadcast.setting.BadKeywordManager badKeywordManager() {
            // Each call builds a new manager with its own SimpleRequestApi and Gson, so the
            // setting fragment and the setting dialog do not share one.
            return new app.broadcast.setting.BadKeywordManager(temporaryPrefs.get(),
                    klimtRetrofit.get().create(com.kakao.playball.network.api.SimpleRequestApi.class),
                    app.util.PlayBallUtils.createGson());
        }

        @Override
        public void inject10(app.broadcast.setting.BroadcastSettingFragment fragment) {
            fragment.authPref = authPrefs.get();
            fragment.settingPref = settingPrefs.get();
            fragment.badKeywordManager = badKeywordManager();
            fragment.tracker = compositeTracker.get();
            fragment.imageLoadingDelegator = new app.ads.LoadingHolders(activityComponent.activity);
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(activityComponent.activity);
        }

        // Fills the setting dialog with the same preferences, tracker and kind of keyword manager
        // the setting fragment gets, but no loader or message dialog.
        @Override
        public void onResult(app.broadcast.setting.dialog.BroadcastSettingDialog dialog) {
            dialog.tracker = compositeTracker.get();
            dialog.settingPref = settingPrefs.get();
            dialog.authPref = authPrefs.get();
            dialog.badKeywordManager = badKeywordManager();
        }

        @Override
        public void onDialogDismiss(app.broadcast.setting.dialog.ItemSelectDialog dialog) {
        }

        @Override
        public void inject(app.ui.broadcast.orientation.BroadcastOrientationFragment fragment) {
            fragment.orientationDelegator = new app.ads.OrientationHelper(activityComponent.activity);
        }

        // The message dialog is bound to the owning activity rather than to the dialog fragment.
        @Override
        public void inject(app.broadcast.setting.dialog.BroadcastTermsDialogFragment fragment) {
            fragment.settingPref = settingPrefs.get();
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(activityComponent.activity);
            fragment.tracker = compositeTracker.get();
        }

        // The tracker is an EventTracker wrapping the shared composite, not the composite itself,
        // and the picture-in-picture manager is new for each fragment, on the owning activity.
        @Override
        public void injectFragment(app.player.ui.PlayerFragment fragment) {
            fragment.debugPref = debugPrefs.get();
            fragment.tracker = new app.tracking.analytics.EventTracker(compositeTracker.get());
            fragment.pipManager = new app.player.pip.PipManager(activityComponent.activity);
            fragment.playerClickEventTracker = new app.player.ui.tracking.PlayerClickEventTracker();
            fragment.kakaoSdkManager = authManager.get();
        }

        /** The clip detail list under the player has no injected members: it shares the player's view models. */
        @Override
        public void inject3(app.ui.player.detail.PlayerFragment fragment) {
        }

        @Override
        public void injectShareDialog(app.player.share.ShareDialogFragment fragment) {
            fragment.kakaoSdkManager = authManager.get();
            fragment.tracker = compositeTracker.get();
        }

        @Override
        public void injectLoginFragment(app.hilt.fragment.LoginFragment fragment) {
            fragment.kakaoSdkManager = authManager.get();
            fragment.tracker = compositeTracker.get();
        }

        // The message dialog is built through requireActivity, so the terms fragment must be
        // attached when it is injected.
        @Override
        public void onTermsAttached(app.join.terms.TermsFragment fragment) {
            fragment.tracker = compositeTracker.get();
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
        }

        // The message and loading dialogs are both new on the fragment's activity, which
        // requireActivity needs to be attached.
        @Override
        public void injectProfileEditFragment(app.auth.ui.ProfileEditFragment fragment) {
            fragment.tracker = compositeTracker.get();
            fragment.messageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
            fragment.loadingDialog = new app.ui.dialog.LoadingDialog(fragment.requireActivity());
        }

        @Override
        public void inject(app.rank.fragment.RankFragment fragment) {
            fragment.temporaryPref = temporaryPrefs.get();
            fragment.tracker = compositeTracker.get();
        }

        // A new layout manager for each fragment, on the fragment's context, which is null if the
        // fragment is detached.
        @Override
        public void injectFanRankFragment(app.player.fanrank.FanRankFragment fragment) {
            fragment.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext());
        }

        // As for the fan rank fragment, only a new layout manager is set.
        @Override
        public void inject4(app.ui.rank.player.PlayerRankFragment fragment) {
            fragment.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext());
        }

        /** The live panel under the player: the tracker and image loader of its ticker bar. */
        @Override
        public void inject(ui.player.live.fragment.PlayerFragment fragment) {
            // The live panel's loader uses the fragment's own context, unlike the setting
            // fragment's, which uses the owning activity.
            fragment.tracker = compositeTracker.get();
            fragment.imageLoadingDelegator = new app.ads.LoadingHolders(fragment.requireContext());
        }

        /** The live's detail list in the live panel: its view models come from the player screen's store, it has no fields to fill. */
        @Override
        public void inject6(ui.player.live.detail.LivePlayerFragment fragment) {
        }

        /** The rewards of a ticker picked on the live panel's ticker bar. */
        @Override
        public void inject(app.ticker.SelectedTickerDialog dialog) {
            // A new Gson for each dialog, built with the app's Gson settings.
            dialog.gson = app.util.PlayBallUtils.createGson();
            dialog.imageLoadingDelegator = new app.ads.LoadingHolders(dialog.requireContext());
        }

        // The channel home screen gets a new loader on its context and a new message dialog on its
        // activity.
        @Override
        public void inject(app.channel.home.ChannelHomeFragment fragment) {
            fragment.tracker = compositeTracker.get();
            fragment.imageLoadingDelegator = new app.ads.LoadingHolders(fragment.requireContext());
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
        }

        @Override
        public void register(app.search.SearchFragment fragment) {
            fragment.tracker = compositeTracker.get();
        }

        // The total tab has no injected field: its view model comes from the factories.
        @Override
        public void injectSearchTotalFragment(search.total.SearchTotalFragment fragment) {
        }

        @Override
        public void injectSearchLiveFragment(search.live.SearchLiveFragment fragment) {
            fragment.tracker = compositeTracker.get();
        }

        @Override
        public void inject(app.search.clip.SearchClipFragment fragment) {
            fragment.tracker = compositeTracker.get();
        }

        @Override
        public void inject(app.search.list.fragment.SearchChannelFragment fragment) {
            fragment.tracker = compositeTracker.get();
        }

        // The chat input has no injected field: its view model is the parent's ChatViewModel.
        @Override
        public void injectChatInputDialog(app.chat.ui.ChatInputDialog dialog) {
        }
        // The fragment this component was built for; getHiltInternalFactoryFactory reads its
        // arguments.
        public final Fragment fragment;

        // The live tab has no injected field: its view models come from the factories.
        @Override
        public void inject(app.home.live.HomeLiveTabFragment fragment) {
        }

        // The original tab's tracker field is named analyticsTracker but holds the shared
        // composite, like the other tabs' fields.
        @Override
        public void injectFragment2(app.home.original.HomeOriginalTabFragment fragment) {
            fragment.analyticsTracker = compositeTracker.get();
        }

        @Override
        public void injectBaseFragment(app.home.original.OriginalTotalFragment fragment) {
            fragment.tracker = compositeTracker.get();
        }

        FragmentC(ActivityC activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        // Only the fragment factory is passed, built on the fragment with its arguments as
        // defaults (null when none were set).
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return internalFactoryFactory(null, viewModelFactory(fragment, fragment.getArguments()));
        }

        @Override
        public void injectFragment(app.alarm.push.AlarmSetFragment alarmSetFragment) {
            alarmSetFragment.tracker = compositeTracker.get();
        }

        // The alarm list has no injected field: its view model is the activity's.
        @Override
        public void inject(app.alarm.coroutine.AlarmFragment alarmFragment) {
        }

        @Override
        public void injectMyFragment(app.ui.my.MyFragment fragment) {
            // AppPreferences is created new on each injection, unlike the other preference
            // objects.
            fragment.appPreferences = new app.request.prefs.AppPreferences();
            fragment.tracker = compositeTracker.get();
            fragment.imageLoadingDelegator = new app.ads.LoadingHolders(fragment.requireContext());
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
        }

        @Override
        public void bindFragment(app.edit.coroutine.EditAlarmFragment fragment) {
            fragment.imageLoader = new app.ads.LoadingHolders(fragment.requireContext());
            fragment.crashReporter = logSink.get();
            fragment.tracker = compositeTracker.get();
            fragment.playballMessageDialog = new app.ui.dialog.MessageDialog(fragment.requireActivity());
            fragment.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(fragment.getContext());
        }

        @Override
        public void inject2(app.setting.quality.QualitySettingFragment fragment) {
            fragment.settingPref = settingPrefs.get();
            fragment.tracker = compositeTracker.get();
        }

        // No injector here takes a view-with-fragment component, and any request for one fails
        // with UnsupportedOperationException.
        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            throw new UnsupportedOperationException("no view with a fragment component is injected");
        }
    }

    /** One per view: injects the chat layout and the reward emoticon view. */
    public final class ViewC extends BaseSettings implements ViewComponent, GeneratedComponent,
            app.player.chat.listener.ChatLayoutInjector, app.chat.reward.RewardEmoticonInjector {
        /**
         * The activity component this view component was built from; both injections take their
         * context from its activity.
         */
        public final ActivityC activityComponent;
        public final View view;

        ViewC(ActivityC activityComponent, View view) {
            this.activityComponent = activityComponent;
            this.view = view;
        }

        /**
         * The chat layout's context is the owning activity, not the view's own context, and its
         * history repository is whatever DAO the database returns from chatHistoryDao.
         */
        @Override
        public void inject(com.kakao.playball.ui.player.live.chatting.widget.ChatLayout chatLayout) {
            chatLayout.context = activityComponent.activity;
            chatLayout.gson = app.util.PlayBallUtils.createGson();
            chatLayout.chatManager = logSink.get();
            chatLayout.chatConfig = new app.ads.LoadingHolders(activityComponent.activity);
            // (the database's method names are swapped, as in the chat view model's factory)
            chatLayout.chatHistoryRepository = appDatabase.get().chatHistoryDao();
            chatLayout.chatSettings = settingPrefs.get();
            chatLayout.chatNotifier = compositeTracker.get();
        }

        /**
         * Each injection builds a new requester and a new SimpleRequestApi on the owning activity.
         */
        @Override
        public void inject(com.kakao.playball.ui.chat.reward.RewardEmoticonView rewardEmoticonView) {
            rewardEmoticonView.loader = new app.chat.reward.EmoticonRequester(activityComponent.activity,
                    klimtRetrofit.get().create(com.kakao.playball.network.api.SimpleRequestApi.class));
        }
    }

    /** One per service: injects the push services, the user info check and the popup player. */
    public final class ServiceC extends BaseViewModel implements ServiceComponent, GeneratedComponent,
            app.push.FCMMessagingServiceInjector, app.push.FCMRegistrationIntentServiceInjector,
            app.service.ServiceInjector, app.player.popup.PopupPlayerInjector {
        /**
         * The service this component was built for; none of the injectors below read it.
         */
        public final Service service;

        ServiceC(Service service) {
            this.service = service;
        }

        /**
         * A new UserApi object on each injection, separate from the one inside userProvider.
         */
        @Override
        public void inject(com.kakao.playball.service.UserInfoCheckService userInfoCheckService) {
            userInfoCheckService.userApi = klimtRetrofit.get().create(com.kakao.playball.network.api.v1.UserApi.class);
            userInfoCheckService.authPref = authPrefs.get();
        }

        /**
         * Its SimpleRequestApi is a new object on each injection, made from the shared app-host
         * Retrofit.
         */
        @Override
        public void injectMessagingService(com.kakao.playball.notification.FCMMessagingService fcmMessagingService) {
            fcmMessagingService.settingPref = settingPrefs.get();
            fcmMessagingService.temporaryPref = temporaryPrefs.get();
            fcmMessagingService.simpleRequestProvider = klimtRetrofit.get().create(com.kakao.playball.network.api.SimpleRequestApi.class);
        }

        /**
         * The popup player's view model is made here directly, not through the factory map, from
         * the setting preferences and the shared clip link source.
         */
        @Override
        public void injectService(com.kakao.playball.ui.player.popup.PopupPlayerService popupPlayerService) {
            popupPlayerService.viewModel = new app.player.popup.PopupPlayerViewModel(settingPrefs.get(), clipLinkSource.get());
        }

        /**
         * The registration service shares the push API that the application holds.
         */
        @Override
        public void injectRegistrationService(com.kakao.playball.notification.FCMRegistrationIntentService service) {
            service.pushApi = klimtPushApi.get();
            service.temporaryPref = temporaryPrefs.get();
        }
    }
}
