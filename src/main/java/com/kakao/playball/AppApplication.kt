/*
 * Sets up the process-wide state of the app when it starts: a static context, connectivity and
 * call-state monitoring, the ad id lookup, the Kakao SDK hosts and the access-token listener, a
 * hashed device id, five notification channels and the player host configuration. The injected
 * members must be set by the time onCreate runs; onCreate then reads them in a fixed order, and
 * the token listener copies each new token into the prefs, the player host and the tracker.
 * Call-state changes reach the rest of the app only as RxBus posts, and onTerminate undoes
 * collection, logging and the notification result relay.
 */
package com.kakao.playball

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.core.AppComponents
import app.core.AppRootComponent
import com.kakao.playball.internal.di.component.ApplicationComponent
import app.core.BaseApplication
import app.core.GlideImageLoader
import app.core.GoogleAdIdLogger
import app.core.TiaraTrackerAdapter
import app.request.ForegroundTracker
import app.request.ServerPhase
import app.ads.AdIdConsumer
import app.ads.AdIdFetcher
import app.ads.AdIdMapper
import app.ads.AdManager
import app.auth.AuthManager
import app.auth.AuthSessionProvider
import app.event.bus.RxBus
import app.event.message.PairFrame
import app.data.AuthPrefs
import app.data.TemporaryPrefs
import app.log.CompositeLogSink
import app.core.onAccessTokenChanged
import app.push.NotificationResults
import app.util.DeviceVersion
import app.util.NetworkStateMonitor
import kamp.player.env.Environment
import player.host.PlayerHost
import app.http.request.UserAgent
import app.player.url.ServerUrlBuilder
import com.kakao.tiara.TiaraTracker
import com.kakao.emoticon.KakaoEmoticon
import com.kakao.playball.network.api.v1.KlimtPushApi
import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.partner.model.KakaoPhase
import com.kakao.sdk.partner.model.PhasedServerHosts
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Injected members are lateinit, so any use of them before injection throws
 * UninitializedPropertyAccessException; onCreate relies on super.onCreate() having run first.
 */
class AppApplication : BaseApplication() {
    @Inject
    lateinit var crashReporter: CompositeLogSink
    @Inject
    lateinit var syriNiaSdkInitializer: AppComponents
    @Inject
    lateinit var authPref: AuthPrefs

    @Inject
    lateinit var tiaraTracker: TiaraTracker

    @Inject
    lateinit var temporaryPref: TemporaryPrefs

    @Inject lateinit var kakaoSdkManager: AuthManager

    @Inject lateinit var googleAdidDeletator: AdManager

    @Inject lateinit var foreground: ForegroundTracker

    override fun onCreate() {
        super.onCreate()
        // Must come first, because AppUtils.getAppContext and anything else that reads the
        // companion context fails until it is set.
        context = this
        NetworkStateMonitor.manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Call state 감지
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The listener instance is created here and never kept in a field; the telephony service
        // holds the only reference to it.
        telephonyManager.listen(PhoneCallListener(), PhoneStateListener.LISTEN_CALL_STATE)

        val logError = Consumer<Throwable> { Timber.e(it) }
        // The ad id is fetched on the io scheduler, mapped, and handed to the consumer on the main
        // thread. A failure at any step is logged and the chain ends without a value. The
        // subscription handle is kept in the manager's cache.
        googleAdidDeletator.cache.add(
                Observable.fromCallable(AdIdFetcher(googleAdidDeletator))
                        .subscribeOn(Schedulers.io())
                        .map(AdIdMapper.INSTANCE)
                        .doOnError(logError)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AdIdConsumer(googleAdidDeletator, GoogleAdIdLogger.instance), logError))

        val serverPhase = ServerPhase.getProduction()

        // Picks the Kakao SDK host set from the build's server phase. For example, Sandbox maps to
        // KakaoPhase.SANDBOX, and any phase not listed falls back to PRODUCTION.
        val serverHosts = when (serverPhase) {
            ServerPhase.Dev -> PhasedServerHosts(KakaoPhase.DEV)
            ServerPhase.Sandbox -> PhasedServerHosts(KakaoPhase.SANDBOX)
            ServerPhase.Cbt -> PhasedServerHosts(KakaoPhase.CBT)
            else -> PhasedServerHosts(KakaoPhase.PRODUCTION)
        }

        KakaoSdk.init(
                context = this,
                appKey = getString(R.string.kakao_app_key),
                hosts = serverHosts)

        KakaoEmoticon.init(AuthSessionProvider(this))

        // Seeds the manager with the token the SDK already has stored, or with null when there is
        // none.
        kakaoSdkManager.setAccessToken(TokenManagerProvider.instance.manager.getToken()?.accessToken)
        // The contains check keeps a second onCreate in the same process from registering the
        // listener twice. The direct call then pushes the current token once, so the prefs, the
        // player host and the tracker begin in step with the manager.
        if (!kakaoSdkManager.tokenListeners.contains(tokenListener)) {
            kakaoSdkManager.tokenListeners.add(tokenListener)
            tokenListener.onTokenChanged(kakaoSdkManager.accessToken)
        }

        // A new id is made only when the stored value is non-null and empty. A null value fails
        // the `== true` test and skips this block.
        if (temporaryPref.deviceId().value?.isEmpty() == true) {
            val deviceId = UUID.randomUUID().toString()
            val hashedId = if (deviceId.isNotEmpty()) {
                try {
                    // The MD5 digest is always 16 bytes, and each byte becomes two uppercase hex
                    // digits, so the saved id is 32 characters. If MD5 is unavailable, an empty
                    // string is saved instead.
                    MessageDigest.getInstance("MD5").digest(deviceId.toByteArray())
                            .fold("") { acc, value ->
                                val str = "%02X".format(value)
                                acc + (str.padStart(2, '0'))
                            }
                } catch (e: NoSuchAlgorithmException) {
                    Timber.e(e)
                    ""
                }
            } else ""
            temporaryPref.deviceId().save(hashedId)
            Timber.d("device id : %s, hash: %s", deviceId, hashedId)
        }

        val applicationContext = applicationContext

        // 메인 채널 등록
        if (DeviceVersion.isAtLeastO()) {
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = applicationContext.getString(R.string.notification_fcm_registration)
            // Reusing an existing channel keeps the same id, and createNotificationChannel on an
            // existing id updates that channel instead of adding a new one. The same pattern
            // repeats for all five channels.
            val channel = manager.getNotificationChannel("notification_fcm_registration")
                    ?: NotificationChannel("notification_fcm_registration", name, NotificationManager.IMPORTANCE_LOW)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            channel.name = name
            channel.description = "notification_fcm_registration"
            manager.createNotificationChannel(channel)
        }

        // 기본 채널 등록
        if (DeviceVersion.isAtLeastO()) {
            val name = applicationContext.getString(R.string.notification_all_name)
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = manager.getNotificationChannel("notification_channel_all")
                    ?: NotificationChannel("notification_channel_all", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            channel.name = name
            channel.description = "notification_channel_all"
            // In Android vibration patterns the first value is the wait before vibrating and the
            // rest alternate on and off: wait 100 ms, buzz 250 ms, pause 100 ms, buzz 500 ms.
            channel.vibrationPattern = longArrayOf(100L, 250L, 100L, 500L)
            channel.lightColor = ContextCompat.getColor(applicationContext, R.color.ktv_c_FFFAE100)
            channel.enableVibration(true)
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }

        // 타겟 채널 등록
        if (DeviceVersion.isAtLeastO()) {
            val name = applicationContext.getString(R.string.notification_target_name)
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = manager.getNotificationChannel("notification_channel_target")
                    ?: NotificationChannel("notification_channel_target", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            channel.name = name
            channel.description = "notification_channel_target"
            channel.vibrationPattern = longArrayOf(100L, 250L, 100L, 500L)
            channel.lightColor = ContextCompat.getColor(applicationContext, R.color.ktv_c_FFFAE100)
            channel.enableVibration(true)
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }

        // 구독 채널 등록
        if (DeviceVersion.isAtLeastO()) {
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = applicationContext.getString(R.string.notification_channel_subscribe_name)
            val channel = manager.getNotificationChannel("notification_channel_subscribe")
                    ?: NotificationChannel("notification_channel_subscribe", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.importance = NotificationManager.IMPORTANCE_DEFAULT
            channel.name = name
            channel.description = "notification_channel_subscribe"
            channel.vibrationPattern = longArrayOf(100L, 250L, 100L, 500L)
            channel.lightColor = ContextCompat.getColor(applicationContext, R.color.ktv_c_FFFAE100)
            channel.enableVibration(true)
            channel.enableLights(true)
            manager.createNotificationChannel(channel)
        }

        // 음원채널 등록
        if (DeviceVersion.isAtLeastO()) {
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = applicationContext.getString(R.string.notification_radio_mode_name)
            val channel = manager.getNotificationChannel("notification_raido_player")
                    ?: NotificationChannel("notification_raido_player", name, NotificationManager.IMPORTANCE_LOW)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            channel.name = name
            channel.description = "notification_raido_player"
            manager.createNotificationChannel(channel)
        }

        syriNiaSdkInitializer.apply {
            //PlayerHost 초기화
            //Context 정보
            val playerContext = context.applicationContext
            PlayerHost.applicationContext = playerContext
            // Appends the device class only once. For example, "X" becomes "X; tablet" on a
            // tablet-screen build, and a later run leaves it unchanged because the suffix is
            // already there.
            if (!UserAgent.userAgent.contains("; tablet") && !UserAgent.userAgent.contains("; mobile")) {
                UserAgent.userAgent = UserAgent.userAgent + "; " + if (playerContext.resources.getBoolean(R.bool.is_tablet_screen)) "tablet" else "mobile"
            }

            //서비스명 meta-data value
            val serviceContext = PlayerHost.applicationContext
            // A missing package, a missing meta-data bundle or a missing key all end up as an
            // empty string.
            val serviceName = try {
                serviceContext.packageManager
                        .getApplicationInfo(serviceContext.packageName, PackageManager.GET_META_DATA)
                        .metaData?.getString("com.kakao.tv.service")
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: ""

            //환경 meta-data value
            val phaseContext = PlayerHost.applicationContext
            val phaseName = try {
                phaseContext.packageManager
                        .getApplicationInfo(phaseContext.packageName, PackageManager.GET_META_DATA)
                        .metaData?.getString("com.kakao.tv.phase")
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: ""
            // Matching is case-insensitive, so "Beta" gives Beta. An empty or unknown value gives
            // Real.
            val phase = when (phaseName.lowercase(Locale.getDefault())) {
                "sandbox" -> PlayerHost.Phase.Sandbox
                "alpha" -> PlayerHost.Phase.Alpha
                "beta" -> PlayerHost.Phase.Beta
                else -> PlayerHost.Phase.Real
            }
            // Without the service meta-data the exception ends onCreate here, so the player host
            // config, the crash collection and the lifecycle registration below never run.
            if (serviceName.isEmpty()) {
                throw Exception("Service is empty")
            }

            //Prefix path builder
            PlayerHost.config = PlayerHost.Config(serviceName, phase, ServerUrlBuilder(phase), 1, 0)
            //이미지 로더 (Glide)
            PlayerHost.imageLoaderFactory = GlideImageLoader.GlideImageLoaderFactory()
            //Tracker 로더 (Tiara)
            PlayerHost.analyticsTracker = TiaraTrackerAdapter.TiaraTrackerAdapterFactory(tracker).create(serviceName)
            //Player 설정
            PlayerHost.playerFactory = playerAdapter

            // Deploy Phase 확인
            val syriNiaPhase = when (ServerPhase.getProduction()) {
                ServerPhase.Dev -> "alpha"
                ServerPhase.Sandbox -> "sandbox"
                ServerPhase.Cbt -> "cbt"
                else -> "real"
            }

            val apiPhase = Environment.fromCode(syriNiaPhase)
            // If the environment's ordinal falls outside 0..3, check throws IllegalStateException
            // and ends startup.
            check(apiPhase.ordinal in 0..3) { "api Deploy phase init first!!!" }
            check(apiPhase.ordinal in 0..3) { "api Deploy phase init first!!!" }

            crashReporter.enableCollection()

            // From this point on, the foreground tracker receives activity lifecycle callbacks for
            // the whole app.
            registerActivityLifecycleCallbacks(foreground)

        }

    }

    // 전화 수신 관련
    inner class PhoneCallListener : PhoneStateListener() {

        /**
         * All three known call states post the same frame tag with the raw state, so receivers
         * tell the states apart by the second value. Any other state value posts nothing.
         */
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            super.onCallStateChanged(state, incomingNumber)
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    //전화가 끝나고 현재 아무것도 없는 상태가 되었을 때
                    RxBus.post(PairFrame(15, state))
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    //전화를 수신받았습니다. 통화가 시작되었습니다.
                    RxBus.post(PairFrame(15, state))
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    // 전화가 왔을 때
                    RxBus.post(PairFrame(15, state))
                }
            }
        }
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so this
     * cleanup runs only there. Collection is turned off and the Timber trees are removed before
     * the relay is cleared and the superclass runs.
     */
    override fun onTerminate() {
        crashReporter.disableCollection()

        Timber.uprootAll()

        NotificationResults.resultRelay.clear()

        super.onTerminate()
    }

    /**
     * The property initializer runs while the object is being constructed, before Android calls
     * onCreate, so the listener already exists when onCreate registers it.
     */
    private val tokenListener = object : AuthManager.TokenListener {
        override fun onTokenChanged(accessToken: String?) {

            Timber.d("token changed")

            // Saves the token, or null, as given; the same value then goes to the player host and
            // the tracker's user info.
            authPref.accessToken().save(accessToken)

            PlayerHost.accessToken = accessToken

            val application = this@AppApplication
            application.tiaraTracker.userInfo.accessToken = accessToken

            // Runs the suspend handler in GlobalScope, so it is not cancelled with any screen and
            // its failures are not reported back to this listener.
            GlobalScope.launch { onAccessTokenChanged(application) }
        }
    }

    @Inject
    lateinit var klimtPushApi: KlimtPushApi

    /** The older screens' (hand-written Dagger) component: the program's component builds it once. */
    fun getApplicationComponent(): ApplicationComponent = (generatedComponent() as AppRootComponent).applicationComponent

    /**
     * A static helper for callers that have no Context of their own.
     */
    object AppUtils {

        /**
         * Throws UninitializedPropertyAccessException if it is called before onCreate has set the
         * context.
         */
        @JvmStatic
        fun getAppContext(): Context = context

        @JvmStatic
        fun killApp() {
            // Ends this app's own process right away, without running onTerminate or any other
            // cleanup first.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    companion object {
        /**
         * Holds the Application object, which lives as long as the process, and is set once at the
         * start of onCreate.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context
    }
}
