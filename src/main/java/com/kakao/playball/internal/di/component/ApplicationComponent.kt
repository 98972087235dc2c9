/*
 * Singleton Dagger component that builds the app-wide object graph from twenty-one modules. It
 * offers two ways in: inject methods that fill the fields of base Android classes, and getters
 * that any holder of the component can call. Singleton-scoped bindings are created once per
 * component instance, so they stay single only while one instance is kept and reused. Qualifiers
 * choose between bindings of the same type: ApplicationContext for Context, and the two
 * IOScheduler qualifiers for the Scheduler pair and the Executor pair.
 */
package com.kakao.playball.internal.di.component

import android.app.Service
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.kakao.kinsight.sdk.android.KinsightSession
import com.kakao.playball.AppApplication
import com.kakao.playball.api.ClipLinkServiceCompat
import com.kakao.playball.api.LiveLinkServiceCompat
import com.kakao.playball.api.SimpleRequestService
import com.kakao.playball.api.live.CastService
import com.kakao.playball.api.live.ChatService
import com.kakao.playball.api.live.LiveService
import com.kakao.playball.api.v1.CategoryService
import com.kakao.playball.api.v1.ChannelService
import com.kakao.playball.api.v1.CookieService
import com.kakao.playball.api.v1.ExService
import com.kakao.playball.api.v1.FeaturedService
import com.kakao.playball.api.v1.KlimtApiService
import com.kakao.playball.api.v1.KlimtPushService
import com.kakao.playball.api.v1.NoticeService
import com.kakao.playball.api.v1.OperationService
import com.kakao.playball.api.v1.SearchService
import com.kakao.playball.api.v1.UserService
import com.kakao.playball.base.activity.BaseActivity
import com.kakao.playball.base.dialog.BaseDialogFragment
import com.kakao.playball.base.fragment.BaseFragment
import com.kakao.playball.common.Foreground
import com.kakao.playball.common.delegator.GoogleAdidDeletator
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.common.delegator.OrientationDelegator
import com.kakao.playball.common.kakao.KakaoOpenSDK
import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.module.ApiCompatModule
import com.kakao.playball.internal.di.module.ApiModule
import com.kakao.playball.internal.di.module.AppDestroyTimeModule
import com.kakao.playball.internal.di.module.ApplicationModule
import com.kakao.playball.internal.di.module.ChatModule
import com.kakao.playball.internal.di.module.CrashReportModule
import com.kakao.playball.internal.di.module.DatabaseModule
import com.kakao.playball.internal.di.module.DelegatorModule
import com.kakao.playball.internal.di.module.EventBusModule
import com.kakao.playball.internal.di.module.ExecutorModule
import com.kakao.playball.internal.di.module.ForegroundModule
import com.kakao.playball.internal.di.module.HttpModule
import com.kakao.playball.internal.di.module.KakaoSdkModule
import com.kakao.playball.internal.di.module.KinsightModule
import com.kakao.playball.internal.di.module.LayoutModule
import com.kakao.playball.internal.di.module.PrefModule
import com.kakao.playball.internal.di.module.ProviderModule
import com.kakao.playball.internal.di.module.RewardEmoticonDownloadModule
import com.kakao.playball.internal.di.module.SchedulerModule
import com.kakao.playball.internal.di.module.SubscriptionModule
import com.kakao.playball.internal.di.module.TrackerModule
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.DebugPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.preferences.TemporaryPref
import com.kakao.playball.provider.AdRequestProvider
import com.kakao.playball.provider.CastProvider
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.ClipLinkProvider
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.provider.HomeProvider
import com.kakao.playball.provider.KlimtApiProvider
import com.kakao.playball.provider.LiveLinkProvider
import com.kakao.playball.provider.NoticeProvider
import com.kakao.playball.provider.PushApiProvider
import com.kakao.playball.provider.RewardEmoticonDownloadProvider
import com.kakao.playball.provider.SearchProvider
import com.kakao.playball.provider.SimpleRequestProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.provider.VarProvider
import com.kakao.playball.reporter.CrashReporter
import app.data.search.ChatHistoryDao
import app.data.search.SearchHistoryDao
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.player.live.chatting.module.Chat
import app.util.AppDestroyTimer
import com.squareup.otto.Bus

import dagger.Component

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton
@Component(
    modules = arrayOf(
        ApplicationModule::class,
        ForegroundModule::class,
        EventBusModule::class,
        SchedulerModule::class,
        PrefModule::class,
        TrackerModule::class,
        HttpModule::class,
        ApiModule::class,
        ApiCompatModule::class,
        DatabaseModule::class,
        ProviderModule::class,
        SubscriptionModule::class,
        LayoutModule::class,
        KinsightModule::class,
        DelegatorModule::class,
        CrashReportModule::class,
        KakaoSdkModule::class,
        AppDestroyTimeModule::class,
        ChatModule::class,
        RewardEmoticonDownloadModule::class,
        ExecutorModule::class
    )
)
/**
 * Dagger generates the implementation, by convention DaggerApplicationComponent, and checks at
 * compile time that every getter and inject target can be resolved from the listed modules. A type
 * with no binding, or with two unqualified bindings, fails the build.
 */
interface ApplicationComponent {

    fun inject(baseActivity: BaseActivity)
    fun inject(service: Service)
    /**
     * The same rule applies here: fields that a dialog subclass declares itself are not filled
     * through this method.
     */
    fun inject(baseDialogFragment: BaseDialogFragment)
    /**
     * Fragment subclasses likewise get only BaseFragment's injected fields.
     */
    fun inject(baseFragment: BaseFragment)
    fun inject(appApplication: AppApplication)

    @get:ApplicationContext
    val context: Context
    val eventBus: Bus
    val foreground: Foreground

    /**
     * Both getters return Scheduler, and Dagger matches on type plus qualifier. Each getter must
     * keep its own qualifier to resolve to a single binding.
     */
    @get:IOScheduler.DefaultIOScheduler
    val defaultIOScheduler: Scheduler
    /**
     * Paired with the getter above. Swapping the two qualifiers would give API work the default IO
     * scheduler, and the reverse.
     */
    @get:IOScheduler.ApiScheduler
    val apiScheduler: Scheduler

    val settingPref: SettingPref
    val authPref: AuthPref
    val debugPref: DebugPref
    val temporary: TemporaryPref

    val tracker: Tracker

    val gson: Gson

    /**
     * Callers share the graph's client. A separately built OkHttpClient would not share its
     * connection pool or its configuration.
     */
    val okHttpClient: OkHttpClient

    val searchHistoryDao: SearchHistoryDao

    val chatHistoryDao: ChatHistoryDao

    val searchService: SearchService

    val categoryService: CategoryService

    val featuredService: FeaturedService

    val channelService: ChannelService

    val exService: ExService

    val userService: UserService

    val clipLinkServiceCompat: ClipLinkServiceCompat

    val clipLinkProvider: ClipLinkProvider

    val noticeService: NoticeService

    val liveLinkServiceCompat: LiveLinkServiceCompat

    val liveLinkProvider: LiveLinkProvider

    val liveService: LiveService

    val rewardEmoticonProvider: RewardEmoticonDownloadProvider

    val castService: CastService

    val chatService: ChatService

    val castProvider: CastProvider

    val noticeProvider: NoticeProvider

    val simpleRequestService: SimpleRequestService

    val simpleRequestProvider: SimpleRequestProvider

    val operationService: OperationService

    val channelProvider: ChannelProvider

    val homeProvider: HomeProvider

    val searchProvider: SearchProvider

    val cookieProvider: CookieProvider

    val userProvider: UserProvider

    val pushApiProvider: PushApiProvider

    val klimtApiProvider: KlimtApiProvider

    val adRequestProvider: AdRequestProvider

    val donationProvider: DonationProvider

    /**
     * Whether every caller gets the same disposable container depends on how its binding is scoped
     * in SubscriptionModule. If it is shared, clearing it affects all users.
     */
    val compositeSubscription: CompositeDisposable

    /**
     * The Executors reuse the IOScheduler qualifiers that the Schedulers use. Because keys combine
     * type and qualifier, the Executor and Scheduler bindings do not clash.
     */
    @get:IOScheduler.DefaultIOScheduler
    val defaultExecutor: Executor

    @get:IOScheduler.ApiScheduler
    val apiExecutor: Executor

    val kakaoOpenSDK: KakaoOpenSDK

    /**
     * A RecyclerView layout manager can be attached to only one RecyclerView at a time. If these
     * bindings return a shared instance, using it in a second list throws.
     */
    val gridLayoutManager: GridLayoutManager

    val linearLayoutManager: LinearLayoutManager

    val varProvider: VarProvider

    val klimtApiService: KlimtApiService
    val klimtPushService: KlimtPushService

    val crashReporter: CrashReporter

    val cookieService: CookieService

    val googleAdidDeletator: GoogleAdidDeletator

    val kinsightSession: KinsightSession

    val appDestroyTime: AppDestroyTimer

    val chat: Chat

    val imageLoadingDelegator: ImageLoadingDelegator

    val orientationDelegator: OrientationDelegator
}
