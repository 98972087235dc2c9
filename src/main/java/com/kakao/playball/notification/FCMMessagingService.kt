/*
 * Receives Firebase Cloud Messaging callbacks for new tokens and for incoming data messages. A
 * changed token is passed to FCMRegistrationIntentService, which is started as a foreground
 * service. Incoming messages are routed by their "push_type" entry into one of three branches, and
 * each branch reads its JSON payload with Gson. Each branch can report the "imp_uri" value through
 * putRequestUrl and acts only when the matching setting loads as true. The all_push and
 * target_push branches load an icon and build an intent on the IO scheduler, deliver the result on
 * the main thread, and keep the subscription in NotificationResults.resultRelay.
 */
package com.kakao.playball.notification

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.data.SettingPrefs
import app.data.TemporaryPrefs
import app.push.ChannelSubscribePushJob
import app.push.DelegatingResultConsumer
import app.push.ErrorLogger
import app.push.ErrorLoggerConsumer
import app.push.GeneratedMessagingService
import app.push.NotificationDisplayer
import app.push.NotificationIconLoader
import app.push.NotificationIntentBuilder
import app.push.NotificationResults
import app.push.NotificationShower
import app.push.PushIconLoader
import app.push.PushIntentBuilder
import app.push.ResultForwardingConsumer
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.domain.model.push.ChannelSubscribe
import com.kakao.playball.domain.model.push.PushPayload
import com.kakao.playball.network.api.SimpleRequestApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.commons.lang3.StringUtils

/**
 * The three lateinit fields are filled by injection, and reading one before that happens throws
 * UninitializedPropertyAccessException.
 */
class FCMMessagingService : GeneratedMessagingService() {

    @Inject
    lateinit var settingPref: SettingPrefs

    @Inject
    lateinit var temporaryPref: TemporaryPrefs

    @Inject
    lateinit var simpleRequestProvider: SimpleRequestApi

    /**
     * An empty token is ignored. The stored token is only written by
     * FCMRegistrationIntentService.onHandleIntent, so a repeat of the stored token starts nothing.
     */
    override fun onNewToken(token: String) {
        if (!StringUtils.isEmpty(token)) {
            // A missing stored token counts as "", so the first non-empty token always counts as a
            // change.
            val originalToken = temporaryPref.fcmToken().value ?: ""
            // Only re-register when the token actually changed
            if (!StringUtils.equals(originalToken, token)) {
                val intent = Intent(this, FCMRegistrationIntentService::class.java).apply {
                    putExtra("FCM_PUSH_TOKEN", token)
                }
                // On Android O and later the started service must call startForeground, which
                // FCMRegistrationIntentService.onCreate does.
                ContextCompat.startForegroundService(this, intent)
            }
        }
    }

    /**
     * Because run is inline, each bare return here exits onMessageReceived itself. An empty data
     * map and an unmatched push_type both end without any effect.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.data.run {
            if (isEmpty()) return
            val pushType = this["push_type"]
            val impUri = this["imp_uri"]
            val hitUri = this["hit_uri"]
            when {
                StringUtils.isEmpty(pushType) -> {
                    // no push type: nothing to handle
                }
                StringUtils.equals(pushType, "channel_subscribe") -> {
                    val jsonData = this["channel_subscribe"]
                    if (StringUtils.isEmpty(jsonData)) return
                    // Gson throws on malformed JSON and returns null for a JSON null, and
                    // message?.let skips the null case.
                    val message = Gson().fromJson(jsonData, ChannelSubscribe::class.java)
                    message?.let {
                        if (StringUtils.isNotEmpty(impUri)) {
                            // Here the impression URL is sent before the setting check, so it goes
                            // out even when liveBroadcastPush is off.
                            putRequestUrl("https://media.example" + impUri)
                        }

                        if (settingPref.liveBroadcastPush().load(false)) {
                            // The job is invoked through its invoke operator on the main
                            // dispatcher, and runBlocking holds this thread until it finishes. A
                            // missing hit_uri is passed as "".
                            runBlocking(Dispatchers.Main) {
                                ChannelSubscribePushJob(message, this@FCMMessagingService, hitUri.orEmpty())()
                            }
                        }
                    }

                }
                StringUtils.equals(pushType, "all_push") -> {
                    val jsonData = this["all_push"]
                    if (StringUtils.isEmpty(jsonData)) return

                    // Unlike channel_subscribe, this branch sends the impression URL only when
                    // adInfoPush is on.
                    if (settingPref.adInfoPush().load(false)) {
                        if (StringUtils.isNotEmpty(impUri)) {
                            putRequestUrl("https://media.example" + impUri)
                        }
                        val pushJsonRaw = jsonData!!
                        val pushHitUri = hitUri.orEmpty()
                        val shower = NotificationShower(this@FCMMessagingService)
                        val message = Gson().fromJson(pushJsonRaw, PushPayload::class.java)

                        // When the payload is null or has no link, the shower receives null
                        // instead of a built result.
                        if (message?.link.isNullOrEmpty()) {
                            shower.accept(null)
                        } else {
                            val uri = Uri.parse(message?.link)
                            val scheme = uri?.scheme
                            uri?.host
                            uri?.path

                            // Only a link whose scheme matches the app's scheme string takes the
                            // icon and intent path. Any other scheme, or a link with no scheme,
                            // gives accept(null).
                            if (getString(R.string.syrinia_live_scheme) != scheme) {
                                shower.accept(null)
                            } else {
                                // defer waits until subscribe to create the icon loading, so it
                                // runs on Schedulers.io(). The loaded icon is then mapped to an
                                // intent and delivered on the main thread to
                                // ResultForwardingConsumer, which forwards it to the shower.
                                // Errors go to ErrorLogger. The Disposable is added to
                                // resultRelay.
                                Single.defer(PushIconLoader(message, this@FCMMessagingService))
                                        .map(PushIntentBuilder(this@FCMMessagingService, uri, pushHitUri, message))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ResultForwardingConsumer(shower), ErrorLogger.INSTANCE)
                                        .run { NotificationResults.resultRelay.add(this) }
                            }
                        }
                    }
                }
                // This branch mirrors all_push and is gated by the same adInfoPush setting. It
                // uses the NotificationIconLoader, NotificationIntentBuilder,
                // NotificationDisplayer and DelegatingResultConsumer counterparts.
                StringUtils.equals(pushType, "target_push") -> {
                    val jsonData = this["target_push"]
                    if (StringUtils.isEmpty(jsonData)) return

                    if (settingPref.adInfoPush().load(false)) {
                        if (StringUtils.isNotEmpty(impUri)) {
                            putRequestUrl("https://media.example" + impUri)
                        }
                        val pushJsonRaw = jsonData!!
                        val pushHitUri = hitUri.orEmpty()
                        val displayer = NotificationDisplayer(this@FCMMessagingService)
                        val message = Gson().fromJson(pushJsonRaw, PushPayload::class.java)

                        if (message?.link.isNullOrEmpty()) {
                            displayer.accept(null)
                        } else {
                            val uri = Uri.parse(message?.link)
                            val scheme = uri?.scheme
                            uri?.host
                            uri?.path

                            if (getString(R.string.syrinia_live_scheme) != scheme) {
                                displayer.accept(null)
                            } else {
                                Single.defer(NotificationIconLoader(message, this@FCMMessagingService))
                                        .map(NotificationIntentBuilder(this@FCMMessagingService, uri, pushHitUri, message))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(DelegatingResultConsumer(displayer), ErrorLoggerConsumer.INSTANCE)
                                        .run { NotificationResults.resultRelay.add(this) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks the caller until the suspending request returns. Any exception it throws propagates
     * into onMessageReceived.
     */
    fun putRequestUrl(url: String) {
        runBlocking {
            simpleRequestProvider.putRequestUrl(url)
        }
    }
}
