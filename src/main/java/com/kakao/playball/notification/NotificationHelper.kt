/*
 * Registers the app's Android O notification channels and builds the notifications for push
 * messages and the popup player. Each channel method looks up its channel by a fixed id, creates
 * one only when it is absent, then reapplies name, importance and alert settings before
 * registering it again. Push handling parses a JSON payload, drops links whose scheme differs from
 * the app's own, loads a circular large icon on an IO thread, and hands a MakeNotificationResult
 * to the caller's callback on the main thread. Those pending loads share one CompositeDisposable,
 * so clear() stops any callback not yet delivered.
 */
package com.kakao.playball.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.glide.GlideApp
import com.kakao.playball.domain.model.push.PushContainer
import com.kakao.playball.domain.model.push.PushPayload
import com.kakao.playball.utils.ThumbnailUtils
import com.kakao.playball.utils.VersionUtils
import com.kakao.playball.utils.addTo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Stateless apart from compositeDisposable, so every method can be called from Java as a static
 * through the JvmStatic and JvmField markers.
 */
object NotificationHelper {
    // noticfiations channel ids
    const val NOTIFICATION_CHANNEL_ID_FCM_REGISTRATIOM = "notification_fcm_registration"
    /**
     * The system keys stored channels by these id strings, so renaming one makes a new channel and
     * leaves the old one, with the user's settings, behind.
     */
    const val NOTIFICATION_CHANNEL_ID_RADIO_PLAYER = "notification_raido_player" // 라디오모드
    const val NOTIFICATION_CHANNEL_ID_POPUP_PLAYER = "notification_popup_player" // 팝업플레이어
    const val NOTIFICATION_CHANNEL_ID_CHANNEL_SUBSCRIBE = "notification_channel_subscribe" // 채널 구독 알림
    const val NOTIFICATION_CHANNEL_ID_ALL = "notification_channel_all" // 채널알림구독하에 모든 푸시
    const val NOTIFICATION_CHANNEL_ID_TARGET = "notification_channel_target" // 채널알림구독하에 타겟푸시

    /**
     * Shared by both push builders; clear() disposes what it holds but leaves the container
     * usable, so later pushes can still be added.
     */
    @JvmField
    val compositeDisposable = CompositeDisposable()

    @JvmStatic
    fun clear() {
        // Disposing a pending Single stops its success callback, so a push still loading its icon
        // is dropped without notice.
        compositeDisposable.clear()
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationAllChannel(context: Context) {
        // Below API level O the method does nothing, since NotificationChannel and
        // getNotificationChannel exist only from O on.
        if (!VersionUtils.hasOreo()) {
            return
        }
        val name = context.getString(com.kakao.playball.R.string.notification_all_name)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reusing the stored channel and calling createNotificationChannel again with the same id
        // updates that entry instead of adding a second one, so this can run at every start.
        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_ALL) ?: NotificationChannel(
                NotificationHelper.NOTIFICATION_CHANNEL_ID_ALL, name, NotificationManager.IMPORTANCE_DEFAULT
            )

        fcmNotificationChannel.apply {
            importance = NotificationManager.IMPORTANCE_DEFAULT
            setName(name)
            // The description shown in system settings is the raw id string, not a translated
            // text.
            description = NOTIFICATION_CHANNEL_ID_ALL
            // In the platform's pattern the values alternate pause and vibrate times in
            // milliseconds, starting with a pause.
            vibrationPattern = longArrayOf(100, 250, 100, 500)
            lightColor = ContextCompat.getColor(context, R.color.ktv_c_FFFF3217)
            enableVibration(true)
            enableLights(true)
        }
        mNotificationManager.createNotificationChannel(fcmNotificationChannel)
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationFCMRegistration(context: Context) {
        if (!VersionUtils.hasOreo()) {
            return
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(com.kakao.playball.R.string.notification_fcm_registration)

        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_FCM_REGISTRATIOM) ?: NotificationChannel(
                NotificationHelper.NOTIFICATION_CHANNEL_ID_FCM_REGISTRATIOM, name, NotificationManager.IMPORTANCE_LOW
            )

        fcmNotificationChannel.apply {
            // Low importance makes this channel silent, unlike the all, target and subscribe
            // channels, which use the default level with vibration and lights.
            importance = NotificationManager.IMPORTANCE_LOW
            setName(name)
            description = NOTIFICATION_CHANNEL_ID_FCM_REGISTRATIOM
        }

        mNotificationManager.createNotificationChannel(fcmNotificationChannel)
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationPopupPlayerChannel(context: Context) {
        if (!VersionUtils.hasOreo()) {
            return
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(com.kakao.playball.R.string.notification_popup_player_name)

        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_POPUP_PLAYER)
                ?: NotificationChannel(
                    NotificationHelper.NOTIFICATION_CHANNEL_ID_POPUP_PLAYER, name, NotificationManager.IMPORTANCE_LOW
                )

        fcmNotificationChannel.apply {
            importance = NotificationManager.IMPORTANCE_LOW
            setName(name)
            description = NOTIFICATION_CHANNEL_ID_POPUP_PLAYER
        }

        mNotificationManager.createNotificationChannel(fcmNotificationChannel)
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationRadioModeChannel(context: Context) {
        if (!VersionUtils.hasOreo()) {
            return
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(com.kakao.playball.R.string.notification_radio_mode_name)
        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_RADIO_PLAYER)
                ?: NotificationChannel(
                    NotificationHelper.NOTIFICATION_CHANNEL_ID_RADIO_PLAYER,
                    name,
                    NotificationManager.IMPORTANCE_LOW
                )

        fcmNotificationChannel.apply {
            importance = NotificationManager.IMPORTANCE_LOW
            setName(name)
            description = NOTIFICATION_CHANNEL_ID_RADIO_PLAYER
        }

        mNotificationManager.createNotificationChannel(fcmNotificationChannel)

    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationSubscribeChannel(context: Context) {
        if (!VersionUtils.hasOreo()) {
            return
        }

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.getString(com.kakao.playball.R.string.notification_channel_subscribe_name)

        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_CHANNEL_SUBSCRIBE)
                ?: NotificationChannel(
                    NotificationHelper.NOTIFICATION_CHANNEL_ID_CHANNEL_SUBSCRIBE,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
                )

        fcmNotificationChannel.apply {
            // Same settings as the all channel; only id, name string and description differ.
            importance = NotificationManager.IMPORTANCE_DEFAULT
            setName(name)
            description = NOTIFICATION_CHANNEL_ID_CHANNEL_SUBSCRIBE
            vibrationPattern = longArrayOf(100, 250, 100, 500)
            lightColor = ContextCompat.getColor(context, R.color.ktv_c_FFFF3217)
            enableVibration(true)
            enableLights(true)
        }
        mNotificationManager.createNotificationChannel(fcmNotificationChannel)
    }

    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createNotificationTargetChannel(context: Context) {
        if (!VersionUtils.hasOreo()) {
            return
        }
        val name = context.getString(com.kakao.playball.R.string.notification_target_name)
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val fcmNotificationChannel =
            mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_TARGET) ?: NotificationChannel(
                NotificationHelper.NOTIFICATION_CHANNEL_ID_TARGET, name, NotificationManager.IMPORTANCE_DEFAULT
            )

        fcmNotificationChannel.apply {
            importance = NotificationManager.IMPORTANCE_DEFAULT
            setName(name)
            description = NOTIFICATION_CHANNEL_ID_TARGET
            vibrationPattern = longArrayOf(100, 250, 100, 500)
            lightColor = ContextCompat.getColor(context, R.color.ktv_c_FFFF3217)
            enableVibration(true)
            enableLights(true)
        }

        mNotificationManager.createNotificationChannel(fcmNotificationChannel)
    }

    /**
     * Builds an implicit ACTION_VIEW intent, so the system picks the activity from the uri;
     * hit_uri travels as an extra for that activity to read.
     */
    fun createPushPendingIntent(context: Context, notificationId: Int, uri: Uri?, hitUri: String): PendingIntent {
        val notificationIntent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            // todo 여기는 pending intent 로직이기 때문에 activity destroyed와는 상관 없는데 데이터를 어떻게 처리 할지 생각 해야 한다.
            putExtra("hit_uri", hitUri)
        }
        // notificationId doubles as the request code, so each push gets its own PendingIntent, and
        // FLAG_CANCEL_CURRENT discards any earlier one that matches the same code and intent
        // before making a new one.
        return PendingIntent.getActivity(
            context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Blocks on submit().get() until Glide finishes, so it must run off the main thread; the push
     * builders call it inside a Single that subscribes on Schedulers.io().
     */
    fun getBitmapFromImageUrl(context: Context, imageUrl: String): Bitmap {

        var decodedBitmap: Bitmap? = null
        // An empty url skips the network load and goes straight to the bundled icon.
        if (imageUrl.isNotEmpty()) {
            try {
                // circleCrop gives a round large icon; the thumbnail helper gets the url and the
                // size token S360x360 and returns the address actually loaded.
                decodedBitmap =
                    GlideApp.with(context).asBitmap().circleCrop()
                        .load(ThumbnailUtils.getThumbnailImageUrl(imageUrl, "S360x360")).dontAnimate().submit().get()
            } catch (e: Exception) {
                // Any load or decode failure is only logged, leaving decodedBitmap null so the
                // fallback below applies.
                Timber.e(e)
            }

        }

        decodedBitmap?.let {
            return@getBitmapFromImageUrl it
        }

        // fall back to the bundled icon when no image could be loaded
        return BitmapFactory.decodeResource(context.resources, R.drawable.syrinia_live_notification_icon)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @JvmStatic
    fun makePopupPlayerNotification(context: Context, title: String, intent: Intent): Notification {

        // The popup notification always uses the bundled icon and never loads from the network, so
        // it can be built at once on the calling thread.
        val decodedBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.syrinia_live_notification_icon)

        // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses one PendingIntent and
        // replaces its extras with those of the newest intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_POPUP_PLAYER)
        builder.setColor(ContextCompat.getColor(context, R.color.ktv_c_FFFF3217))
        builder.setSmallIcon(R.drawable.syrinia_live_popup_icon)
        builder.setLargeIcon(decodedBitmap)
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setContentText(title)
        builder.setTicker(title)
        // Ongoing keeps the user from swiping it away while the popup player runs; auto cancel
        // still removes it when its content intent is tapped.
        builder.setOngoing(true)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        return builder.build()
    }

    fun makeNotificationAllNotification(
        context: Context, pushJsonRaw: String, hitUri: String, callback: Consumer<MakeNotificationResult?>
    ) {


        // Gson returns null for empty JSON, and then pushPayload?.link is null, so the check below
        // covers both a missing payload and a missing link.
        val pushPayload = Gson().fromJson<PushPayload>(pushJsonRaw, PushPayload::class.java)
        if (pushPayload?.link.isNullOrEmpty()) {
            // Rejections call back at once on the caller's thread with null, before any background
            // work starts.
            callback.accept(null)
            return
        }
        val uri: Uri? = Uri.parse(pushPayload?.link)
        val scheme = uri?.scheme
        val host = uri?.host
        val path = uri?.path

        // Only links in the app's own scheme are posted; for example, with an https link the
        // scheme is https, so it is dropped and the callback gets null.
        if (context.getString(R.string.syrinia_live_scheme) != scheme) {
            callback.accept(null)
            return
        }
        // defer postpones the blocking icon load until subscription, so it runs on the IO
        // scheduler rather than on the thread that called this method.
        val disposable = Single.defer { Single.just(PushContainer(pushPayload, getBitmapFromImageUrl(context, pushPayload?.imageUrl ?: ""))) }
            .map { container ->
                var notificationId: Int
                // Only the low 32 bits of the millisecond clock survive toInt, so the id can be
                // negative; two pushes built in the same millisecond get the same id and the later
                // PendingIntent cancels the earlier.
                notificationId = System.currentTimeMillis().toInt()
                val pendingIntent: PendingIntent = createPushPendingIntent(context, notificationId, uri, hitUri)
                val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_ALL)

                builder.apply {
                    setColor(ContextCompat.getColor(context, R.color.ktv_c_FFFF3217))
                    // PRIORITY_MAX and the light and vibration settings apply only below API level
                    // O; from O on, the channel's own settings decide.
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    setSmallIcon(R.drawable.syrinia_live_notification_small)
                    // Lights stay on for 300 ms and off for 5000 ms, in the push color.
                    setLights(ContextCompat.getColor(context, R.color.ktv_c_FFFF3217), 300, 5000)
                    setLargeIcon(container.largeIcon)
                    setOngoing(false)
                    setContentTitle(pushPayload?.title)
                    setContentText(pushPayload?.description)
                    setVibrate(longArrayOf(100, 250, 100, 500))
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                }
                return@map MakeNotificationResult(builder.build(), notificationId)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                callback.accept(
                    result
                )
            }, { t: Throwable? -> Timber.e(t) })
        // Tracked so clear() can cancel the load; finished Singles stay in the container until it
        // is cleared.
        disposable.addTo(compositeDisposable)

    }

    /**
     * Same steps as makeNotificationAllNotification; only the channel id differs, so a fix in one
     * likely belongs in both.
     */
    fun makeNotificationTargetNotification(
        context: Context, pushJsonRaw: String, hitUri: String, callback: Consumer<MakeNotificationResult?>
    ) {


        val pushPayload = Gson().fromJson<PushPayload>(pushJsonRaw, PushPayload::class.java)
        if (pushPayload?.link.isNullOrEmpty()) {
            callback.accept(null)
            return
        }
        val uri: Uri? = Uri.parse(pushPayload?.link)
        val scheme = uri?.scheme
        val host = uri?.host
        val path = uri?.path

        if (context.getString(R.string.syrinia_live_scheme) != scheme) {
            callback.accept(null)
            return
        }
        val disposable = Single.defer { Single.just(PushContainer(pushPayload, getBitmapFromImageUrl(context, pushPayload?.imageUrl ?: ""))) }
            .map { container ->
                var notificationId: Int
                // Same 32-bit truncation as the all builder; since both read the same clock, an
                // all push and a target push in the same millisecond also share an id.
                notificationId = System.currentTimeMillis().toInt()
                val pendingIntent: PendingIntent = createPushPendingIntent(context, notificationId, uri, hitUri)
                val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_TARGET)

                builder.apply {
                    setColor(ContextCompat.getColor(context, R.color.ktv_c_FFFF3217))
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    setSmallIcon(R.drawable.syrinia_live_notification_small)
                    setLights(ContextCompat.getColor(context, R.color.ktv_c_FFFF3217), 300, 5000)
                    setLargeIcon(container.largeIcon)
                    setOngoing(false)
                    setContentTitle(pushPayload?.title)
                    setContentText(pushPayload?.description)
                    setVibrate(longArrayOf(100, 250, 100, 500))
                    setAutoCancel(true)
                    setContentIntent(pendingIntent)
                }
                return@map MakeNotificationResult(builder.build(), notificationId)
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                callback.accept(
                    result
                )
            }, { t: Throwable? -> Timber.e(t) })
        // Shares the one container with the all builder, so clear() cancels pending loads of both
        // kinds.
        disposable.addTo(compositeDisposable)

    }

    /**
     * Pairs the built notification with the id that was used as its PendingIntent request code, so
     * posting it under that id keeps the two matched; the defaults of null and 0 are never used by
     * the builders here.
     */
    data class MakeNotificationResult(var notification: Notification? = null, var notificationId: Int = 0)

}
