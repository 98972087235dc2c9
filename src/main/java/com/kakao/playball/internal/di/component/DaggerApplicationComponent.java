/*
 * Builds and holds the application-wide object graph: a Builder collects module instances, fills
 * in a default for every module except ApplicationModule, and build() hands them to the
 * constructor. The constructor's initialize method chains module factories so that each provider
 * receives the providers of its own dependencies. Most providers are wrapped in DoubleCheck, so
 * the first get() constructs the object and every later call on this component returns that same
 * instance. Getter methods expose these instances, and the inject methods copy selected ones into
 * fields of the application, activities, fragments and dialog fragments. Because dependencies are
 * passed as provider fields, initialize must assign each field before any later factory that reads
 * it.
 */
package com.kakao.playball.internal.di.component;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.AppApplication;
import com.kakao.playball.AppApplication_MembersInjector;
import com.kakao.playball.api.ClipLinkServiceCompat;
import com.kakao.playball.api.LiveLinkServiceCompat;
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
import com.kakao.playball.base.activity.BaseActivity;
import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.base.fragment.BaseFragment;
import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.delegator.OrientationDelegator;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.internal.di.module.ApiCompatModule;
import com.kakao.playball.internal.di.module.ApiCompatModule_ProvideClipLinkServiceCompatFactory;
import com.kakao.playball.internal.di.module.ApiCompatModule_ProvideLiveLinkServiceCompatFactory;
import com.kakao.playball.internal.di.module.ApiModule;
import com.kakao.playball.internal.di.module.ApiModule_GetCategoryServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_GetCookieServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_GetExExServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideCastServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideChannelServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideChatServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideClipLinkServiceV1Factory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideFeaturedServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideGsonFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideKlimtApiServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideKlimtPushServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideKlimtRetrofitFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideLiveLinkServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideLiveLinkServiceV1Factory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideLiveServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideLiveServiceRetrofitFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideNoticeServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideOperationServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideSearchServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideSimpleRequestServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideTechServiceRetrofitFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideUserServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideVarServiceFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideXylophoneRetrofitFactory;
import com.kakao.playball.internal.di.module.ApiModule_ProvideXylophoneServiceFactory;
import com.kakao.playball.internal.di.module.AppDestroyTimeModule;
import com.kakao.playball.internal.di.module.AppDestroyTimeModule_ProvideAppDestroyTimeFactory;
import com.kakao.playball.internal.di.module.ApplicationModule;
import com.kakao.playball.internal.di.module.ApplicationModule_ProvideApplication$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.ApplicationModule_ProvideContext$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.ChatModule;
import com.kakao.playball.internal.di.module.ChatModule_ProvideChat$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.CrashReportModule;
import com.kakao.playball.internal.di.module.CrashReportModule_ProvideCrashReporterFactory;
import com.kakao.playball.internal.di.module.DatabaseModule;
import com.kakao.playball.internal.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import com.kakao.playball.internal.di.module.DatabaseModule_ProvideChatFavoriteConflictFactory;
import com.kakao.playball.internal.di.module.DatabaseModule_ProvideChatHistoryDaoFactory;
import com.kakao.playball.internal.di.module.DatabaseModule_ProvideChatIgnoreDaoFactory;
import com.kakao.playball.internal.di.module.DatabaseModule_ProvideSearchHistoryDaoFactory;
import com.kakao.playball.internal.di.module.DelegatorModule;
import com.kakao.playball.internal.di.module.DelegatorModule_ProvideGoogleAdidDeletatorFactory;
import com.kakao.playball.internal.di.module.DelegatorModule_ProvideImageLoadingDelegatorFactory;
import com.kakao.playball.internal.di.module.DelegatorModule_ProvideOrientationDelegatorFactory;
import com.kakao.playball.internal.di.module.EventBusModule;
import com.kakao.playball.internal.di.module.EventBusModule_ProvideBus$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.ExecutorModule;
import com.kakao.playball.internal.di.module.ExecutorModule_ProvideApiExecutorFactory;
import com.kakao.playball.internal.di.module.ExecutorModule_ProvideDatabaseExecutorFactory;
import com.kakao.playball.internal.di.module.ForegroundModule;
import com.kakao.playball.internal.di.module.ForegroundModule_ProvideForground$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.HttpModule;
import com.kakao.playball.internal.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.kakao.playball.internal.di.module.KakaoSdkModule;
import com.kakao.playball.internal.di.module.KakaoSdkModule_ProvideKakaoOpenSDKFactory;
import com.kakao.playball.internal.di.module.KinsightModule;
import com.kakao.playball.internal.di.module.KinsightModule_ProvideKinsightSessionFactory;
import com.kakao.playball.internal.di.module.LayoutModule;
import com.kakao.playball.internal.di.module.LayoutModule_ProvideGridLayoutManagerFactory;
import com.kakao.playball.internal.di.module.LayoutModule_ProvideLinearLayoutManagerFactory;
import com.kakao.playball.internal.di.module.PrefModule;
import com.kakao.playball.internal.di.module.PrefModule_ProvideDevPref$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.PrefModule_ProvideSessionPref$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.PrefModule_ProvideSettingPref$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.PrefModule_ProvideTemporaryPref$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.ProviderModule;
import com.kakao.playball.internal.di.module.ProviderModule_GetCookieProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideAdRequestProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideCastProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideChannelProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideClipLinkProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideDonationProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideHomeProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideKlimtApiProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideMyProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideNoticeProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvidePushApiProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideSearchProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideSimpleRequestProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideStreamInfoProviderFactory;
import com.kakao.playball.internal.di.module.ProviderModule_ProvideVarProviderFactory;
import com.kakao.playball.internal.di.module.RewardEmoticonDownloadModule;
import com.kakao.playball.internal.di.module.RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory;
import com.kakao.playball.internal.di.module.SchedulerModule;
import com.kakao.playball.internal.di.module.SchedulerModule_ProvideApiScheduler$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.SchedulerModule_ProvideDBScheduler$app_realReleaseFactory;
import com.kakao.playball.internal.di.module.SubscriptionModule;
import com.kakao.playball.internal.di.module.SubscriptionModule_ProvideCompositeSubscriptionFactory;
import com.kakao.playball.internal.di.module.TrackerModule;
import com.kakao.playball.internal.di.module.TrackerModule_ProvideKinsightTrackingAdapterFactory;
import com.kakao.playball.internal.di.module.TrackerModule_ProvideTrackerFactory;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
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
import com.kakao.playball.provider.RewardEmoticonDownloadProvider;
import com.kakao.playball.provider.SearchProvider;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.data.room.AppDatabase;
import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatIgnoreDao;
import app.data.search.SearchHistoryDao;
import com.kakao.playball.tracking.KinsightTrackingAdapter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import app.util.AppDestroyTimer;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by returning instances from provider fields. The fields are
 * public, but in this class they are written only by initialize, once, during construction, and
 * read afterwards by the getters and inject methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The event bus is shared as one instance. The Klimt, live and tech Retrofit builders, the chat
   * module and the app destroy timer all receive this same provider, and AppApplication gets the
   * bus by injection.
   */
  public Provider<Bus> provideBus$app_realReleaseProvider;

  /**
   * Most other entries depend on this context provider. It must be assigned before the preference,
   * database, delegator, HTTP and Retrofit providers below, because their factories read this
   * field at the moment they are created.
   */
  public Provider<Context> provideContext$app_realReleaseProvider;

  /**
   * Temporary preferences feed the Google ADID delegator and the OkHttpClient, and AppApplication
   * receives them by injection, all as the same cached instance.
   */
  public Provider<TemporaryPref> provideTemporaryPref$app_realReleaseProvider;

  /**
   * Kept apart from the builder because getCompositeSubscription calls the module directly on
   * every request instead of going through a cached provider.
   */
  public SubscriptionModule subscriptionModule;

  /**
   * Stored as the bare factory type and not wrapped in DoubleCheck, so this class caches nothing
   * for it. Every get() goes back to the module, and the ADID delegator and the reward emoticon
   * downloader each read it on their own.
   */
  public SubscriptionModule_ProvideCompositeSubscriptionFactory provideCompositeSubscriptionProvider;

  /**
   * The Application provider is distinct from the context provider, although both come from
   * ApplicationModule. The Kinsight session, crash reporter, foreground tracker and Kakao SDK take
   * the Application rather than the Context.
   */
  public Provider<Application> provideApplication$app_realReleaseProvider;

  public Provider<KinsightSession> provideKinsightSessionProvider;

  public Provider<Gson> provideGsonProvider;

  public Provider<GoogleAdidDeletator> provideGoogleAdidDeletatorProvider;

  public Provider<CrashReporter> provideCrashReporterProvider;

  public Provider<Foreground> provideForground$app_realReleaseProvider;

  /**
   * Holds the AuthPref type even though the factory name says SessionPref; getAuthPref and
   * AppApplication injection both read this field. The HTTP client, the three header-aware
   * Retrofit builders, the Kakao SDK, chat, and the user, clip link and cookie providers all take
   * it.
   */
  public Provider<AuthPref> provideSessionPref$app_realReleaseProvider;

  public Provider<KakaoOpenSDK> provideKakaoOpenSDKProvider;

  public Provider<DebugPref> provideDevPref$app_realReleaseProvider;

  public Provider<KinsightTrackingAdapter> provideKinsightTrackingAdapterProvider;

  public Provider<Tracker> provideTrackerProvider;

  public Provider<OkHttpClient> provideOkHttpClientProvider;

  public Provider<SettingPref> provideSettingPref$app_realReleaseProvider;

  /**
   * This Retrofit instance is shared by the simple request, channel, featured, user, search, var,
   * both live link versions, clip link v1, notice, push, Klimt API, Ex, category and cookie
   * services. Changing how it is built changes every one of them.
   */
  public Provider<Retrofit> provideKlimtRetrofitProvider;

  public Provider<SimpleRequestService> provideSimpleRequestServiceProvider;

  /**
   * The API scheduler is built over this executor, and most network-facing providers below take
   * that scheduler. getApiExecutor returns the executor itself.
   */
  public Provider<Executor> provideApiExecutorProvider;

  public Provider<Scheduler> provideApiScheduler$app_realReleaseProvider;

  public Provider<SimpleRequestProvider> provideSimpleRequestProvider;

  /**
   * A separate executor that backs the DB scheduler. getDefaultExecutor returns this executor, not
   * the API one.
   */
  public Provider<Executor> provideDatabaseExecutorProvider;

  public Provider<Scheduler> provideDBScheduler$app_realReleaseProvider;

  public Provider<ImageLoadingDelegator> provideImageLoadingDelegatorProvider;

  public Provider<OrientationDelegator> provideOrientationDelegatorProvider;

  /**
   * A second Retrofit instance built from the same eight providers as the Klimt one. Only
   * LiveService and ChatService are created from it.
   */
  public Provider<Retrofit> provideLiveServiceRetrofitProvider;

  public Provider<LiveService> provideLiveServiceProvider;

  /**
   * A third Retrofit instance with the same inputs again. It backs only OperationService and
   * CastService.
   */
  public Provider<Retrofit> provideTechServiceRetrofitProvider;

  public Provider<OperationService> provideOperationServiceProvider;

  public Provider<ChannelService> provideChannelServiceProvider;

  public Provider<ChannelProvider> provideChannelProvider;

  public Provider<FeaturedService> provideFeaturedServiceProvider;

  /**
   * Unlike the other three Retrofit instances, this one takes only the HTTP client and Gson: no
   * preferences, bus, SDK or foreground. It serves XylophoneService, which the ad request provider
   * uses.
   */
  public Provider<Retrofit> provideXylophoneRetrofitProvider;

  public Provider<XylophoneService> provideXylophoneServiceProvider;

  public Provider<AdRequestProvider> provideAdRequestProvider;

  /**
   * A single cached database from which the chat history, chat ignore, chat favorite conflict and
   * search history DAO providers are all derived.
   */
  public Provider<AppDatabase> provideAppDatabaseProvider;

  public Provider<ChatHistoryDao> provideChatHistoryDaoProvider;

  public Provider<ChatIgnoreDao> provideChatIgnoreDaoProvider;

  public Provider<ChatFavoriteConflictDao> provideChatFavoriteConflictProvider;

  /**
   * Chat takes the widest set of inputs here: nine providers, including the tracker, the crash
   * reporter and three DAOs.
   */
  public Provider<Chat> provideChat$app_realReleaseProvider;

  public Provider<UserService> provideUserServiceProvider;

  /**
   * Holds the UserProvider despite its name; getUserProvider reads this field.
   */
  public Provider<UserProvider> provideMyProvider;

  public Provider<SearchService> provideSearchServiceProvider;

  public Provider<SearchProvider> provideSearchProvider;

  public Provider<VarService> provideVarServiceProvider;

  public Provider<VarProvider> provideVarProvider;

  public Provider<HomeProvider> provideHomeProvider;

  public Provider<LiveLinkServiceV1> provideLiveLinkServiceV1Provider;

  /**
   * Holds the v2 live link service, even though its name has no version suffix. The v1 service is
   * in the field above, and both feed the compat provider.
   */
  public Provider<LiveLinkServiceV2> provideLiveLinkServiceProvider;

  public Provider<LiveLinkServiceCompat> provideLiveLinkServiceCompatProvider;

  /**
   * Holds the LiveLinkProvider that getLiveLinkProvider returns, despite the stream info name.
   */
  public Provider<LiveLinkProvider> provideStreamInfoProvider;

  public Provider<ClipLinkService> provideClipLinkServiceV1Provider;

  public Provider<ClipLinkServiceCompat> provideClipLinkServiceCompatProvider;

  public Provider<ClipLinkProvider> provideClipLinkProvider;

  public Provider<NoticeService> provideNoticeServiceProvider;

  public Provider<NoticeProvider> provideNoticeProvider;

  public Provider<KlimtPushService> provideKlimtPushServiceProvider;

  public Provider<PushApiProvider> providePushApiProvider;

  public Provider<KlimtApiService> provideKlimtApiServiceProvider;

  public Provider<KlimtApiProvider> provideKlimtApiProvider;

  /**
   * ExService built from the Klimt Retrofit instance; getExService returns it.
   */
  public Provider<ExService> getExExServiceProvider;

  public Provider<CategoryService> getCategoryServiceProvider;

  public Provider<CastService> provideCastServiceProvider;

  public Provider<ChatService> provideChatServiceProvider;

  public Provider<CastProvider> provideCastProvider;

  public Provider<DonationProvider> provideDonationProvider;

  public Provider<CookieService> getCookieServiceProvider;

  public Provider<CookieProvider> getCookieProvider;

  public Provider<AppDestroyTimer> provideAppDestroyTimeProvider;

  /**
   * Kept because the two layout manager getters call the module on every request instead of
   * reading a cached provider.
   */
  public LayoutModule layoutModule;

  public Provider<RewardEmoticonDownloadProvider>
      provideRewardEmoticonDownloadProvider;

  /**
   * No other provider in this class consumes this DAO; it is reached only through
   * getSearchHistoryDao.
   */
  public Provider<SearchHistoryDao> provideSearchHistoryDaoProvider;

  /**
   * Private, so it is reached only through Builder.build, which has already filled every module
   * field by the time initialize reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set applicationModule on the returned builder before build; every other module
   * may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers in dependency order without constructing any object; objects are built
   * lazily on the first get(). Each factory captures the provider fields passed to it at creation
   * time. For example, the temporary preferences factory reads
   * provideContext$app_realReleaseProvider, so swapping those two assignments would pass it null,
   * and the failure would surface only later, on the first get().
   */
  private void initialize(final Builder builder) {
    // Bus and context come first because many later factories take them as arguments. DoubleCheck
    // makes each a lazily created single instance for this component.
    this.provideBus$app_realReleaseProvider =
        DoubleCheck.provider(
            EventBusModule_ProvideBus$app_realReleaseFactory.create(
                builder.eventBusModule));

    this.provideContext$app_realReleaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContext$app_realReleaseFactory.create(
                builder.applicationModule));

    // Needs the context provider assigned just above.
    this.provideTemporaryPref$app_realReleaseProvider =
        DoubleCheck.provider(
            PrefModule_ProvideTemporaryPref$app_realReleaseFactory.create(
                builder.prefModule, provideContext$app_realReleaseProvider));

    // Copied so that getCompositeSubscription can still reach the module after the builder is no
    // longer referenced.
    this.subscriptionModule = builder.subscriptionModule;

    // Not wrapped, unlike its neighbours, so two consumers may each receive a separate result from
    // the module.
    this.provideCompositeSubscriptionProvider =
        SubscriptionModule_ProvideCompositeSubscriptionFactory.create(
            builder.subscriptionModule);

    this.provideApplication$app_realReleaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplication$app_realReleaseFactory.create(
                builder.applicationModule));

    // The Kinsight session depends on the Application provider, so it must follow that assignment.
    // The ADID delegator and the tracking adapter below both take this session.
    this.provideKinsightSessionProvider =
        DoubleCheck.provider(
            KinsightModule_ProvideKinsightSessionFactory.create(
                builder.kinsightModule, provideApplication$app_realReleaseProvider));

    // One shared Gson instance. The ADID delegator, all four Retrofit builders and getGson return
    // the same object.
    this.provideGsonProvider =
        DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // The ADID delegator pulls in five providers. Its first get(), for example during
    // AppApplication injection, also builds the context, temporary preferences, Kinsight session
    // and Gson if they do not exist yet.
    this.provideGoogleAdidDeletatorProvider =
        DoubleCheck.provider(
            DelegatorModule_ProvideGoogleAdidDeletatorFactory.create(
                builder.delegatorModule,
                provideContext$app_realReleaseProvider,
                provideTemporaryPref$app_realReleaseProvider,
                provideCompositeSubscriptionProvider,
                provideKinsightSessionProvider,
                provideGsonProvider));

    // The crash reporter is needed by Chat and by AppApplication injection, so it sits before both
    // in the wiring order.
    this.provideCrashReporterProvider =
        DoubleCheck.provider(
            CrashReportModule_ProvideCrashReporterFactory.create(
                builder.crashReportModule, provideApplication$app_realReleaseProvider));

    // The foreground tracker must precede the Kakao SDK, the tracking adapter and the Retrofit
    // builders, all of which take it.
    this.provideForground$app_realReleaseProvider =
        DoubleCheck.provider(
            ForegroundModule_ProvideForground$app_realReleaseFactory.create(
                builder.foregroundModule, provideApplication$app_realReleaseProvider));

    this.provideSessionPref$app_realReleaseProvider =
        DoubleCheck.provider(
            PrefModule_ProvideSessionPref$app_realReleaseFactory.create(
                builder.prefModule, provideContext$app_realReleaseProvider));

    // The Kakao SDK takes the application, foreground and session preference providers, so those
    // three assignments must come earlier in this method.
    this.provideKakaoOpenSDKProvider =
        DoubleCheck.provider(
            KakaoSdkModule_ProvideKakaoOpenSDKFactory.create(
                builder.kakaoSdkModule,
                provideApplication$app_realReleaseProvider,
                provideForground$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider));

    this.provideDevPref$app_realReleaseProvider =
        DoubleCheck.provider(
            PrefModule_ProvideDevPref$app_realReleaseFactory.create(
                builder.prefModule, provideContext$app_realReleaseProvider));

    // The adapter is assigned before the tracker because the tracker factory takes the adapter
    // provider. The tracker therefore indirectly depends on the foreground tracker and the
    // Kinsight session.
    this.provideKinsightTrackingAdapterProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideKinsightTrackingAdapterFactory.create(
                builder.trackerModule,
                provideForground$app_realReleaseProvider,
                provideKinsightSessionProvider));

    this.provideTrackerProvider =
        DoubleCheck.provider(
            TrackerModule_ProvideTrackerFactory.create(
                builder.trackerModule, provideKinsightTrackingAdapterProvider));

    // The HTTP client reads the session, temporary and dev preferences, all assigned above.
    // Setting preferences come next because this client does not use them but the Retrofit
    // builders do.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule,
                provideContext$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider,
                provideTemporaryPref$app_realReleaseProvider,
                provideDevPref$app_realReleaseProvider));

    this.provideSettingPref$app_realReleaseProvider =
        DoubleCheck.provider(
            PrefModule_ProvideSettingPref$app_realReleaseFactory.create(
                builder.prefModule, provideContext$app_realReleaseProvider));

    // The Klimt Retrofit instance takes eight providers, including the setting preferences
    // assigned just before. Its first get() therefore builds the HTTP client, Gson, preferences,
    // bus, Kakao SDK and foreground tracker if they are not yet built.
    this.provideKlimtRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideKlimtRetrofitFactory.create(
                builder.apiModule,
                provideContext$app_realReleaseProvider,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideSessionPref$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideBus$app_realReleaseProvider,
                provideKakaoOpenSDKProvider,
                provideForground$app_realReleaseProvider));

    // The service comes from the Klimt Retrofit instance, so it must follow that assignment.
    this.provideSimpleRequestServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSimpleRequestServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // The executor comes before the scheduler because the scheduler factory wraps the executor
    // provider. The first getApiScheduler call builds the executor, then the scheduler, and later
    // calls return that same scheduler.
    this.provideApiExecutorProvider =
        DoubleCheck.provider(
            ExecutorModule_ProvideApiExecutorFactory.create(builder.executorModule));

    this.provideApiScheduler$app_realReleaseProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideApiScheduler$app_realReleaseFactory.create(
                builder.schedulerModule, provideApiExecutorProvider));

    // Pairs the Klimt-backed simple request service with the API scheduler. Both must already be
    // assigned.
    this.provideSimpleRequestProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideSimpleRequestProviderFactory.create(
                builder.providerModule,
                provideSimpleRequestServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // Same executor-then-scheduler order as the API pair. This pair is what getDefaultExecutor and
    // getDefaultIOScheduler return.
    this.provideDatabaseExecutorProvider =
        DoubleCheck.provider(
            ExecutorModule_ProvideDatabaseExecutorFactory.create(builder.executorModule));

    this.provideDBScheduler$app_realReleaseProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideDBScheduler$app_realReleaseFactory.create(
                builder.schedulerModule, provideDatabaseExecutorProvider));

    // The image loading and orientation delegators need only the context, so their position after
    // the schedulers is free.
    this.provideImageLoadingDelegatorProvider =
        DoubleCheck.provider(
            DelegatorModule_ProvideImageLoadingDelegatorFactory.create(
                builder.delegatorModule, provideContext$app_realReleaseProvider));

    this.provideOrientationDelegatorProvider =
        DoubleCheck.provider(
            DelegatorModule_ProvideOrientationDelegatorFactory.create(
                builder.delegatorModule, provideContext$app_realReleaseProvider));

    // Built with the same argument list as the Klimt Retrofit instance but cached separately, so
    // the live and Klimt services never share a Retrofit object.
    this.provideLiveServiceRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLiveServiceRetrofitFactory.create(
                builder.apiModule,
                provideContext$app_realReleaseProvider,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideSessionPref$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideBus$app_realReleaseProvider,
                provideKakaoOpenSDKProvider,
                provideForground$app_realReleaseProvider));

    // LiveService must follow its Retrofit provider. The live link provider below also takes it.
    this.provideLiveServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLiveServiceFactory.create(
                builder.apiModule, provideLiveServiceRetrofitProvider));

    // A third Retrofit instance, with the same inputs and its own cache.
    this.provideTechServiceRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTechServiceRetrofitFactory.create(
                builder.apiModule,
                provideContext$app_realReleaseProvider,
                provideOkHttpClientProvider,
                provideGsonProvider,
                provideSessionPref$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideBus$app_realReleaseProvider,
                provideKakaoOpenSDKProvider,
                provideForground$app_realReleaseProvider));

    this.provideOperationServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOperationServiceFactory.create(
                builder.apiModule, provideTechServiceRetrofitProvider));

    // The channel service is used both by the channel provider and later by the cast provider,
    // which is why it is assigned this early.
    this.provideChannelServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideChannelServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideChannelProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideChannelProviderFactory.create(
                builder.providerModule,
                provideChannelServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // The featured service feeds HomeProvider further down.
    this.provideFeaturedServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideFeaturedServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // Needs only the HTTP client and Gson, both assigned earlier.
    this.provideXylophoneRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideXylophoneRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));

    this.provideXylophoneServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideXylophoneServiceFactory.create(
                builder.apiModule, provideXylophoneRetrofitProvider));

    // The ad request provider is the only consumer of the Xylophone service in this wiring.
    this.provideAdRequestProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideAdRequestProviderFactory.create(
                builder.providerModule,
                provideXylophoneServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // The database must come before the four DAO providers. Because it is cached, all four DAOs
    // come from one database object.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideAppDatabaseFactory.create(
                builder.databaseModule, provideContext$app_realReleaseProvider));

    this.provideChatHistoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideChatHistoryDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));

    this.provideChatIgnoreDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideChatIgnoreDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));

    this.provideChatFavoriteConflictProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideChatFavoriteConflictFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));

    // Chat must follow every provider it lists: tracker, crash reporter and the three chat DAO
    // providers just above, plus context, bus and both preference types.
    this.provideChat$app_realReleaseProvider =
        DoubleCheck.provider(
            ChatModule_ProvideChat$app_realReleaseFactory.create(
                builder.chatModule,
                provideContext$app_realReleaseProvider,
                provideBus$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideTrackerProvider,
                provideCrashReporterProvider,
                provideChatHistoryDaoProvider,
                provideChatIgnoreDaoProvider,
                provideChatFavoriteConflictProvider));

    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // Besides the user service and the API scheduler, the user provider takes the session
    // preferences.
    this.provideMyProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideMyProviderFactory.create(
                builder.providerModule,
                provideUserServiceProvider,
                provideApiScheduler$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider));

    this.provideSearchServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSearchServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideSearchProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideSearchProviderFactory.create(
                builder.providerModule,
                provideSearchServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    this.provideVarServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideVarServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideVarProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideVarProviderFactory.create(
                builder.providerModule,
                provideVarServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // HomeProvider is built on the featured service, not on a service of its own.
    this.provideHomeProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideHomeProviderFactory.create(
                builder.providerModule,
                provideFeaturedServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // Both the v1 and v2 live link services come from the Klimt Retrofit instance. They must both
    // exist before the compat provider, which takes them together.
    this.provideLiveLinkServiceV1Provider =
        DoubleCheck.provider(
            ApiModule_ProvideLiveLinkServiceV1Factory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideLiveLinkServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLiveLinkServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideLiveLinkServiceCompatProvider =
        DoubleCheck.provider(
            ApiCompatModule_ProvideLiveLinkServiceCompatFactory.create(
                builder.apiCompatModule,
                provideLiveLinkServiceV1Provider,
                provideLiveLinkServiceProvider));

    // The live link provider takes seven providers: context, live link compat, LiveService, API
    // scheduler, setting preferences, ADID delegator and dev preferences. Its first get() can
    // therefore build a large part of the graph.
    this.provideStreamInfoProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideStreamInfoProviderFactory.create(
                builder.providerModule,
                provideContext$app_realReleaseProvider,
                provideLiveLinkServiceCompatProvider,
                provideLiveServiceProvider,
                provideApiScheduler$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideGoogleAdidDeletatorProvider,
                provideDevPref$app_realReleaseProvider));

    this.provideClipLinkServiceV1Provider =
        DoubleCheck.provider(
            ApiModule_ProvideClipLinkServiceV1Factory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // Unlike the live link compat provider, the clip link compat provider takes only the v1
    // service.
    this.provideClipLinkServiceCompatProvider =
        DoubleCheck.provider(
            ApiCompatModule_ProvideClipLinkServiceCompatFactory.create(
                builder.apiCompatModule, provideClipLinkServiceV1Provider));

    // The clip link provider reads both the session and setting preferences, along with the compat
    // service and the API scheduler.
    this.provideClipLinkProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideClipLinkProviderFactory.create(
                builder.providerModule,
                provideClipLinkServiceCompatProvider,
                provideApiScheduler$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider));

    this.provideNoticeServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideNoticeServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideNoticeProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideNoticeProviderFactory.create(
                builder.providerModule,
                provideNoticeServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    this.provideKlimtPushServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideKlimtPushServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.providePushApiProvider =
        DoubleCheck.provider(
            ProviderModule_ProvidePushApiProviderFactory.create(
                builder.providerModule,
                provideKlimtPushServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    this.provideKlimtApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideKlimtApiServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.provideKlimtApiProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideKlimtApiProviderFactory.create(
                builder.providerModule,
                provideKlimtApiServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // The Ex and category services come from the Klimt Retrofit instance. The category service
    // must precede the cast provider.
    this.getExExServiceProvider =
        DoubleCheck.provider(
            ApiModule_GetExExServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    this.getCategoryServiceProvider =
        DoubleCheck.provider(
            ApiModule_GetCategoryServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // The cast service comes from the tech Retrofit instance and the chat service from the live
    // one. The cast provider below combines them with the channel and category services, which
    // come from the Klimt instance.
    this.provideCastServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCastServiceFactory.create(
                builder.apiModule, provideTechServiceRetrofitProvider));

    this.provideChatServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideChatServiceFactory.create(
                builder.apiModule, provideLiveServiceRetrofitProvider));

    this.provideCastProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideCastProviderFactory.create(
                builder.providerModule,
                provideCastServiceProvider,
                provideChatServiceProvider,
                provideChannelServiceProvider,
                getCategoryServiceProvider,
                provideApiScheduler$app_realReleaseProvider));

    // The donation provider is built on the live link compat service and the API scheduler; no
    // separate donation service exists here.
    this.provideDonationProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideDonationProviderFactory.create(
                builder.providerModule,
                provideApiScheduler$app_realReleaseProvider,
                provideLiveLinkServiceCompatProvider));

    this.getCookieServiceProvider =
        DoubleCheck.provider(
            ApiModule_GetCookieServiceFactory.create(
                builder.apiModule, provideKlimtRetrofitProvider));

    // The cookie provider takes the session preferences in addition to its service and the
    // scheduler.
    this.getCookieProvider =
        DoubleCheck.provider(
            ProviderModule_GetCookieProviderFactory.create(
                builder.providerModule,
                getCookieServiceProvider,
                provideApiScheduler$app_realReleaseProvider,
                provideSessionPref$app_realReleaseProvider));

    // The app destroy timer takes the context, setting preferences and the shared bus.
    this.provideAppDestroyTimeProvider =
        DoubleCheck.provider(
            AppDestroyTimeModule_ProvideAppDestroyTimeFactory.create(
                builder.appDestroyTimeModule,
                provideContext$app_realReleaseProvider,
                provideSettingPref$app_realReleaseProvider,
                provideBus$app_realReleaseProvider));

    // Copied for the layout manager getters, which call the module directly.
    this.layoutModule = builder.layoutModule;

    // The reward emoticon downloader reuses the simple request service and takes the uncached
    // composite subscription provider.
    this.provideRewardEmoticonDownloadProvider =
        DoubleCheck.provider(
            RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory.create(
                builder.rewardEmoticonDownloadModule,
                provideSimpleRequestServiceProvider,
                provideApiScheduler$app_realReleaseProvider,
                provideCompositeSubscriptionProvider));

    // Assigned last. Any position after the database provider would work, because nothing else
    // reads this field.
    this.provideSearchHistoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSearchHistoryDaoFactory.create(
                builder.databaseModule, provideAppDatabaseProvider));
  }

  @Override
  public Bus getEventBus() {
    // The first call anywhere creates the bus, and later calls return the same object that the
    // Retrofit builders, chat and timer hold.
    return provideBus$app_realReleaseProvider.get();
  }

  @Override
  public KakaoOpenSDK getKakaoOpenSDK() {
    return provideKakaoOpenSDKProvider.get();
  }

  @Override
  public Tracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public SimpleRequestProvider getSimpleRequestProvider() {
    return provideSimpleRequestProvider.get();
  }

  @Override
  public SimpleRequestService getSimpleRequestService() {
    return provideSimpleRequestServiceProvider.get();
  }

  @Override
  public AdRequestProvider getAdRequestProvider() {
    return provideAdRequestProvider.get();
  }

  @Override
  public TemporaryPref getTemporary() {
    return provideTemporaryPref$app_realReleaseProvider.get();
  }

  @Override
  public Foreground getForeground() {
    return provideForground$app_realReleaseProvider.get();
  }

  @Override
  public AuthPref getAuthPref() {
    // Returns the AuthPref held in the session preference provider.
    return provideSessionPref$app_realReleaseProvider.get();
  }

  @Override
  public DebugPref getDebugPref() {
    return provideDevPref$app_realReleaseProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContext$app_realReleaseProvider.get();
  }

  @Override
  public GoogleAdidDeletator getGoogleAdidDeletator() {
    return provideGoogleAdidDeletatorProvider.get();
  }

  @Override
  public CrashReporter getCrashReporter() {
    return provideCrashReporterProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ImageLoadingDelegator getImageLoadingDelegator() {
    return provideImageLoadingDelegatorProvider.get();
  }

  @Override
  public OrientationDelegator getOrientationDelegator() {
    return provideOrientationDelegatorProvider.get();
  }

  @Override
  public GridLayoutManager getGridLayoutManager() {
    // Not cached. Each call runs the module method again with the shared context, so callers must
    // not assume they receive the same manager twice.
    return LayoutModule_ProvideGridLayoutManagerFactory.proxyProvideGridLayoutManager(
        layoutModule, provideContext$app_realReleaseProvider.get());
  }

  @Override
  public LinearLayoutManager getLinearLayoutManager() {
    // Same uncached pattern as the grid variant: the module is invoked on every call.
    return LayoutModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(
        layoutModule, provideContext$app_realReleaseProvider.get());
  }

  @Override
  public UserService getUserService() {
    return provideUserServiceProvider.get();
  }

  @Override
  public ChannelProvider getChannelProvider() {
    return provideChannelProvider.get();
  }

  @Override
  public HomeProvider getHomeProvider() {
    return provideHomeProvider.get();
  }

  @Override
  public FeaturedService getFeaturedService() {
    return provideFeaturedServiceProvider.get();
  }

  @Override
  public SearchProvider getSearchProvider() {
    return provideSearchProvider.get();
  }

  @Override
  public VarProvider getVarProvider() {
    return provideVarProvider.get();
  }

  @Override
  public UserProvider getUserProvider() {
    // Reads the provideMyProvider field, which holds the UserProvider.
    return provideMyProvider.get();
  }

  @Override
  public LiveService getLiveService() {
    return provideLiveServiceProvider.get();
  }

  @Override
  public LiveLinkProvider getLiveLinkProvider() {
    // Reads the field named for stream info, which holds the LiveLinkProvider.
    return provideStreamInfoProvider.get();
  }

  @Override
  public LiveLinkServiceCompat getLiveLinkServiceCompat() {
    return provideLiveLinkServiceCompatProvider.get();
  }

  @Override
  public ClipLinkProvider getClipLinkProvider() {
    return provideClipLinkProvider.get();
  }

  @Override
  public ClipLinkServiceCompat getClipLinkServiceCompat() {
    return provideClipLinkServiceCompatProvider.get();
  }

  @Override
  public PushApiProvider getPushApiProvider() {
    return providePushApiProvider.get();
  }

  @Override
  public KlimtApiService getKlimtApiService() {
    return provideKlimtApiServiceProvider.get();
  }

  @Override
  public KlimtApiProvider getKlimtApiProvider() {
    return provideKlimtApiProvider.get();
  }

  @Override
  public NoticeService getNoticeService() {
    return provideNoticeServiceProvider.get();
  }

  @Override
  public NoticeProvider getNoticeProvider() {
    return provideNoticeProvider.get();
  }

  @Override
  public KlimtPushService getKlimtPushService() {
    return provideKlimtPushServiceProvider.get();
  }

  @Override
  public ChatHistoryDao getChatHistoryDao() {
    return provideChatHistoryDaoProvider.get();
  }

  @Override
  public Chat getChat() {
    // The first call builds Chat and its nine dependencies if none exist yet. Later calls return
    // that same Chat.
    return provideChat$app_realReleaseProvider.get();
  }

  @Override
  public CategoryService getCategoryService() {
    return getCategoryServiceProvider.get();
  }

  @Override
  public CookieService getCookieService() {
    return getCookieServiceProvider.get();
  }

  @Override
  public ChatService getChatService() {
    return provideChatServiceProvider.get();
  }

  @Override
  public KinsightSession getKinsightSession() {
    return provideKinsightSessionProvider.get();
  }

  @Override
  public ExService getExService() {
    return getExExServiceProvider.get();
  }

  @Override
  public CompositeDisposable getCompositeSubscription() {
    // Bypasses the factory field and calls the module each time, so this class keeps no shared
    // instance.
    return SubscriptionModule_ProvideCompositeSubscriptionFactory.proxyProvideCompositeSubscription(
        subscriptionModule);
  }

  @Override
  public OperationService getOperationService() {
    return provideOperationServiceProvider.get();
  }

  @Override
  public DonationProvider getDonationProvider() {
    return provideDonationProvider.get();
  }

  @Override
  public SearchService getSearchService() {
    return provideSearchServiceProvider.get();
  }

  @Override
  public CookieProvider getCookieProvider() {
    return getCookieProvider.get();
  }

  @Override
  public CastProvider getCastProvider() {
    return provideCastProvider.get();
  }

  @Override
  public CastService getCastService() {
    return provideCastServiceProvider.get();
  }

  @Override
  public RewardEmoticonDownloadProvider getRewardEmoticonProvider() {
    return provideRewardEmoticonDownloadProvider.get();
  }

  @Override
  public Scheduler getDefaultIOScheduler() {
    // Returns the scheduler built over the database executor, not the API scheduler.
    return provideDBScheduler$app_realReleaseProvider.get();
  }

  @Override
  public AppDestroyTimer getAppDestroyTime() {
    return provideAppDestroyTimeProvider.get();
  }

  @Override
  public Executor getDefaultExecutor() {
    // Returns the database executor; getApiExecutor returns the other one.
    return provideDatabaseExecutorProvider.get();
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    return provideSearchHistoryDaoProvider.get();
  }

  @Override
  public Scheduler getApiScheduler() {
    // Returns the same scheduler that every provider given the API scheduler provider receives.
    return provideApiScheduler$app_realReleaseProvider.get();
  }

  @Override
  public SettingPref getSettingPref() {
    return provideSettingPref$app_realReleaseProvider.get();
  }

  @Override
  public ChannelService getChannelService() {
    return provideChannelServiceProvider.get();
  }

  @Override
  public void inject(AppApplication application) {
    // Delegates to the private helper; the helper's return value is dropped here.
    injectAppApplication(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    // Sets three fields on any BaseActivity subclass through the helper below.
    injectBaseActivity(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(BaseDialogFragment fragment) {
    injectBaseDialogFragment(fragment);
  }

  @Override
  public void inject(Service service) {
  }

  @Override
  public Executor getApiExecutor() {
    // The same executor instance the API scheduler wraps.
    return provideApiExecutorProvider.get();
  }

  /**
   * Sets eight fields on the application, each from a cached provider. These get() calls may
   * construct whole chains; for example, the ADID delegator builds the context, temporary
   * preferences, Kinsight session and Gson, so this can be where most application-wide instances
   * first come into being. Returns the same instance so calls can be chained.
   */
  @CanIgnoreReturnValue
  private AppApplication injectAppApplication(AppApplication instance) {
    AppApplication_MembersInjector.injectBus(instance, provideBus$app_realReleaseProvider.get());
    AppApplication_MembersInjector.injectGoogleAdidDeletator(instance, provideGoogleAdidDeletatorProvider.get());
    AppApplication_MembersInjector.injectCrashReporter(instance, provideCrashReporterProvider.get());
    AppApplication_MembersInjector.injectKakaoOpenSDK(instance, provideKakaoOpenSDKProvider.get());
    AppApplication_MembersInjector.injectForeground(instance, provideForground$app_realReleaseProvider.get());
    AppApplication_MembersInjector.injectAuthPref(instance, provideSessionPref$app_realReleaseProvider.get());
    AppApplication_MembersInjector.injectTemporaryPref(instance, provideTemporaryPref$app_realReleaseProvider.get());
    AppApplication_MembersInjector.injectDebugPref(instance, provideDevPref$app_realReleaseProvider.get());
    return instance;
  }

  /**
   * Activities receive the tracker, the Kakao SDK and the simple request provider. These are the
   * same cached objects that AppApplication and the getters hand out.
   */
  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, provideKakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, provideSimpleRequestProvider.get());
    return instance;
  }

  /**
   * Fragments receive only the tracker.
   */
  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * Dialog fragments, like fragments, receive only the tracker, the same instance activities get.
   */
  @CanIgnoreReturnValue
  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * Collects one instance per module. Unset fields stay null until build replaces them with
   * defaults; only the application module has no default.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public EventBusModule eventBusModule;

    public DelegatorModule delegatorModule;

    public PrefModule prefModule;

    public SubscriptionModule subscriptionModule;

    public KinsightModule kinsightModule;

    public ApiModule apiModule;

    public CrashReportModule crashReportModule;

    public KakaoSdkModule kakaoSdkModule;

    public ForegroundModule foregroundModule;

    public TrackerModule trackerModule;

    public ProviderModule providerModule;

    public HttpModule httpModule;

    public SchedulerModule schedulerModule;

    public ExecutorModule executorModule;

    public ChatModule chatModule;

    public DatabaseModule databaseModule;

    public ApiCompatModule apiCompatModule;

    public LayoutModule layoutModule;

    public AppDestroyTimeModule appDestroyTimeModule;

    public RewardEmoticonDownloadModule rewardEmoticonDownloadModule;

    private Builder() {}

    public Builder eventBusModule(EventBusModule eventBusModule) {
      // checkNotNull throws a NullPointerException at once, so a null module never reaches build.
      // Leaving a setter uncalled is the way to get the default module.
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    public Builder delegatorModule(DelegatorModule delegatorModule) {
      this.delegatorModule = Preconditions.checkNotNull(delegatorModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // This setter is the one build cannot replace with a default, so every caller must invoke it
      // before building.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder prefModule(PrefModule prefModule) {
      this.prefModule = Preconditions.checkNotNull(prefModule);
      return this;
    }

    public Builder subscriptionModule(SubscriptionModule subscriptionModule) {
      this.subscriptionModule = Preconditions.checkNotNull(subscriptionModule);
      return this;
    }

    public Builder kinsightModule(KinsightModule kinsightModule) {
      this.kinsightModule = Preconditions.checkNotNull(kinsightModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder crashReportModule(CrashReportModule crashReportModule) {
      this.crashReportModule = Preconditions.checkNotNull(crashReportModule);
      return this;
    }

    public Builder kakaoSdkModule(KakaoSdkModule kakaoSdkModule) {
      this.kakaoSdkModule = Preconditions.checkNotNull(kakaoSdkModule);
      return this;
    }

    public Builder foregroundModule(ForegroundModule foregroundModule) {
      this.foregroundModule = Preconditions.checkNotNull(foregroundModule);
      return this;
    }

    public Builder trackerModule(TrackerModule trackerModule) {
      this.trackerModule = Preconditions.checkNotNull(trackerModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder executorModule(ExecutorModule executorModule) {
      this.executorModule = Preconditions.checkNotNull(executorModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder apiCompatModule(ApiCompatModule apiCompatModule) {
      this.apiCompatModule = Preconditions.checkNotNull(apiCompatModule);
      return this;
    }

    public Builder layoutModule(LayoutModule layoutModule) {
      this.layoutModule = Preconditions.checkNotNull(layoutModule);
      return this;
    }

    public Builder appDestroyTimeModule(AppDestroyTimeModule appDestroyTimeModule) {
      this.appDestroyTimeModule = Preconditions.checkNotNull(appDestroyTimeModule);
      return this;
    }

    public Builder rewardEmoticonDownloadModule(
        RewardEmoticonDownloadModule rewardEmoticonDownloadModule) {
      this.rewardEmoticonDownloadModule = Preconditions.checkNotNull(rewardEmoticonDownloadModule);
      return this;
    }

    /**
     * Fills each unset module with its no-argument constructor, checks that the application module
     * was given, then constructs the component.
     */
    public ApplicationComponent build() {
      // Each null check leaves a module passed through a setter untouched and creates a default
      // only where none was given.
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (delegatorModule == null) {
        this.delegatorModule = new DelegatorModule();
      }
      // Throws an IllegalStateException when applicationModule was never set, because no default
      // can provide the Application or Context.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (prefModule == null) {
        this.prefModule = new PrefModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (kinsightModule == null) {
        this.kinsightModule = new KinsightModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (crashReportModule == null) {
        this.crashReportModule = new CrashReportModule();
      }
      if (kakaoSdkModule == null) {
        this.kakaoSdkModule = new KakaoSdkModule();
      }
      if (foregroundModule == null) {
        this.foregroundModule = new ForegroundModule();
      }
      if (trackerModule == null) {
        this.trackerModule = new TrackerModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiCompatModule == null) {
        this.apiCompatModule = new ApiCompatModule();
      }
      if (layoutModule == null) {
        this.layoutModule = new LayoutModule();
      }
      if (appDestroyTimeModule == null) {
        this.appDestroyTimeModule = new AppDestroyTimeModule();
      }
      if (rewardEmoticonDownloadModule == null) {
        this.rewardEmoticonDownloadModule = new RewardEmoticonDownloadModule();
      }
      // Each call builds a new component with fresh DoubleCheck providers. Two builds from the
      // same builder therefore share module objects but not the cached instances.
      return new DaggerApplicationComponent(this);
    }
  }
}
