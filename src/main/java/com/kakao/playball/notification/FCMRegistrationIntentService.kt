/*
 * Handles start intents from FCMMessagingService that carry the new token in the "FCM_PUSH_TOKEN"
 * extra. It first stores the token in TemporaryPrefs, then asks the push API for this device's
 * client. If a client exists, it updates that client's pushToken. On Android O and later, onCreate
 * puts the service in the foreground with an ongoing notification, and onDestroy removes it.
 */
package com.kakao.playball.notification

import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.data.TemporaryPrefs
import app.push.GeneratedRegistrationIntentService
import com.kakao.playball.R
import com.kakao.playball.domain.model.ErrorModel
import com.kakao.playball.network.exception.NetworkException
import com.kakao.playball.network.api.v1.KlimtPushApi
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import timber.log.Timber

class FCMRegistrationIntentService : GeneratedRegistrationIntentService("FCMRegistrationIntentService'") {

    @Inject
    lateinit var pushApi: KlimtPushApi

    @Inject
    lateinit var temporaryPref: TemporaryPrefs

    /**
     * Starts at 1 and is replaced in onCreate before startForeground uses it.
     */
    private var notificationId = 1

    override fun onCreate() {
        super.onCreate()
        // Takes the last four digits of the clock as the ID, giving 1..9999 (0 becomes 1). For example, a time
        // ending in 1234567 gives 4567.
        notificationId = (System.currentTimeMillis() % 10000).toInt().coerceAtLeast(1)
        // Below O there is no foreground notification, since the service is not started through
        // startForegroundService's requirement there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(notificationId, NotificationCompat.Builder(applicationContext, "notification_fcm_registration").apply {
                setSmallIcon(R.drawable.playball_cmp_icon_notification)
                setColor(ContextCompat.getColor(applicationContext, R.color.ktv_c_FFFF3217))
                setContentTitle(getString(R.string.app_name))
                setContentText("mediaapp fcm registration")
                setTicker("mediaapp fcm registration")
                setOngoing(true)
                setVibrate(null)
                setAutoCancel(false)
            }.build())
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the ongoing notification posted in onCreate.
            stopForeground(true)
        }
        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent throws here. A missing extra becomes "", and that "" is then stored and
        // sent.
        val token = intent!!.getStringExtra("FCM_PUSH_TOKEN") ?: ""

        // The token is stored before any network call, so onNewToken treats it as unchanged even
        // if the server update below fails.
        temporaryPref.fcmToken().set(token)
        runBlocking {
            try {
                // Works as an existence check for the device's client. A non-HttpException, or any
                // HttpException whose code is not "NotFound", leaves runBlocking and
                // onHandleIntent.
                pushApi.getClient(temporaryPref.deviceKey())
            } catch (e: HttpException) {
                // NotFound: this device has no push client yet; home's consent dialog registers one, with this token.
                if (NetworkException.fromThrowable(e)?.parseBody(ErrorModel::class.java)?.code == "NotFound") return@runBlocking
                throw e
            }
            // The update body carries only the pushToken field.
            val params = HashMap<String, Any>().apply {
                put("pushToken", token)
            }
            val body = pushApi.putClient(temporaryPref.deviceKey(), params)
            Timber.d("body: %s", body.toString())
        }
    }
}
