/*
 * Runs a foreground service that takes a player presenter from a view, keeps it playing and
 * rebuilds a notification after every command. onCreate reads the one-shot viewProvider, stores
 * that view's presenter, installs a viewMatcher closure that lets a later view take the presenter
 * back, then posts the first notification. onStartCommand maps notification actions to presenter
 * calls or stop requests, and onDestroy releases the presenter unless told not to and resets the
 * companion hooks. viewProvider must be assigned before the service starts, because onCreate reads
 * it once and clears it.
 */
package com.kakao.playball.ui.player.radio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.media.app.NotificationCompat.MediaStyle
import com.bumptech.glide.Glide
import app.request.LinkType
import app.event.bus.RxBus
import app.event.message.TerminalFrame
import app.player.thumbnail.BitmapTarget
import app.util.DeviceVersion
import app.player.glue.PlayerPresenter
import com.kakao.playball.R
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.view.SyriNiaPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Foreground service that keeps playing the presenter of the view supplied by [viewProvider]
 * while radio mode is on, and shows a notification with play/pause and close actions.
 *
 * [viewMatcher] hands the presenter back to a player view when the view's link type and link id
 * match the presenter's media. Whether the presenter is released when the service is destroyed
 * is controlled by [keepPlayerOnDestroy].
 */
internal class RadioPlayerService : LifecycleService() {

    companion object {
        /**
         * True from onCreate until onDestroy, even when onCreate stops at once for lack of a view;
         * closeService checks it so it never starts the service only to close it.
         */
        var running: Boolean = false
            private set

        /**
         * The default returns null, so a start without a freshly assigned provider finds no view
         * and stops itself.
         */
        var viewProvider: () -> SyriNiaPlayerView? = { null }
        /**
         * The default always answers false; onCreate replaces it with a closure over this
         * service's presenter and onDestroy restores the default.
         */
        var viewMatcher: (view: SyriNiaPlayerView, linkType: LinkType, linkId: String) -> Boolean
        = { _, _, _ -> false }

        /**
         * stopService goes straight to onDestroy with keepPlayerOnDestroy still at its default
         * true, so the presenter is released. The other branch starts the service with
         * "closeWithoutPlayer", which clears the flag before stopping and leaves the presenter
         * alone.
         */
        fun closeService(context: Context, closeWithPlayer: Boolean) {
            if (!running) {
                return
            }
            if (closeWithPlayer) {
                context.stopService(Intent(context, RadioPlayerService::class.java))
            } else {
                with(Intent(context, RadioPlayerService::class.java)) {
                    action = "closeWithoutPlayer"
                    context.startService(this)
                }
            }
        }
    }

    private var playerPresenter: PlayerPresenter? = null

    private var keepPlayerOnDestroy = true

    private val notificationJob = Job()

    override fun onCreate() {
        super.onCreate()
        running = true
        val playerView = viewProvider()
        // Cleared right after reading, so each start consumes exactly one provider.
        viewProvider = { null }
        if (playerView == null) {
            // onDestroy still runs after this and resets running and both hooks.
            stopSelf()
            return
        }
        playerPresenter = playerView.playerPresenter
        // The field is cleared while matching and restored afterwards whether or not the view
        // takes the presenter, so onDestroy still has the presenter to release.
        viewMatcher = { view: SyriNiaPlayerView, linkType: LinkType, linkId: String ->
            playerPresenter?.let { presenter ->
                playerPresenter = null
                // A FULL video maps to LinkType.CLIP, so a view asking for CLIP with the same link
                // id gets it. A video type other than CLIP, FULL or LIVE maps to null and never
                // matches.
                val presenterLinkType = when (presenter.videoType) {
                    VideoType.CLIP, VideoType.FULL -> LinkType.CLIP
                    VideoType.LIVE -> LinkType.LIVE
                    else -> null
                }
                val presenterLinkId = presenter.linkId
                if (linkType == presenterLinkType &&
                        linkId == presenterLinkId) {
                    // The service keeps its own reference after handing the presenter over, so
                    // onDestroy still releases it when keepPlayerOnDestroy is true.
                    view.replacePresenter(presenter)
                    playerPresenter = presenter
                    true
                } else {
                    playerPresenter = presenter
                    false
                }
            } ?: false
        }
        updateNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the parent job cancels any update still suspended on the image load, so
        // startForeground is not reached after destruction.
        notificationJob.cancel()
        running = false
        if (keepPlayerOnDestroy) {
            playerPresenter?.releasePlayer(false)
        }
        playerPresenter = null
        viewProvider = { null }
        viewMatcher = { _, _, _ -> false }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null or unknown action changes nothing here but still refreshes the notification.
        when(intent?.action) {
            "play" -> playerPresenter?.resumeWithFocus()
            "pause" -> playerPresenter?.pausePlayback()
            "closeWithPlayer" -> {
                keepPlayerOnDestroy = true
                RxBus.post(TerminalFrame.INSTANCE)
                stopSelf()
            }
            "closeWithoutPlayer" -> {
                keepPlayerOnDestroy = false
                stopSelf()
            }
        }
        updateNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each call launches a child of notificationJob on the main dispatcher. It loads the channel
     * image, then reads the presenter state, then builds the notification, so every command
     * produces a fresh build with the same notification id.
     */
    fun updateNotification(): Job = CoroutineScope(Dispatchers.Main + notificationJob).launch {
        val title = getString(R.string.player_more_menu_item_radio_mode_on)
        val content = playerPresenter?.mediaMeta?.title
        val image = playerPresenter?.mediaMeta?.channel?.channelImage


        // Suspends until BitmapTarget resumes the continuation; the image model is null when there
        // is no presenter or channel image.
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
            Glide.with(applicationContext)
                .asBitmap()
                .load(image)
                .into(BitmapTarget(cont))
        }
        // Read after the image load, so the icon and action match the state at build time.
        val isPlaying = playerPresenter?.isPlaying() ?: false
        val linkId = playerPresenter?.linkId
        val videoType = playerPresenter?.videoType
        val linkType = when (videoType) {
            VideoType.CLIP, VideoType.FULL -> "clip"
            VideoType.LIVE -> "live"
            else -> null
        }

        NotificationCompat.Builder(applicationContext, "notification_raido_player").apply {
            setSmallIcon(R.drawable.ic_notification_radio)
            setLargeIcon(bitmap)
            setColor(ContextCompat.getColor(applicationContext, R.color.ktv_c_FFFF3217))
            setOngoing(true)
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(content)
            setSubText(content)
            setNumber(2)

            val intentPlayPause = Intent(applicationContext, RadioPlayerService::class.java).apply {
                // The action is the opposite of the current state, so one tap toggles playback,
                // and the onStartCommand that follows rebuilds the notification with the other
                // icon.
                action = if (isPlaying) "pause" else "play"
            }
            val intentClose = Intent(applicationContext, RadioPlayerService::class.java).apply {
                action = "closeWithPlayer"
            }
            // Both requests use code 0 and the same service but differ in action, so the system
            // keeps them as separate pending intents.
            val intentPlayPausePendingIntent = PendingIntent.getService(applicationContext, 0, intentPlayPause, PendingIntent.FLAG_UPDATE_CURRENT)
            val intentClosePendingIntent = PendingIntent.getService(applicationContext, 0, intentClose, PendingIntent.FLAG_CANCEL_CURRENT)
            // On N and later the two standard actions appear at indices 0 and 1 in compact view;
            // older versions get a custom RemoteViews layout with the same two intents.
            if (DeviceVersion.isAtLeastN()) {
                addAction(if (isPlaying) {
                    R.drawable.btn_notification_pause
                } else {
                    R.drawable.btn_notification_play
                }, "", intentPlayPausePendingIntent)
                addAction(R.drawable.btn_notification_close, "", intentClosePendingIntent)
                setStyle(MediaStyle().setShowActionsInCompactView(0, 1))
            } else {
                val contentView = RemoteViews(this@RadioPlayerService.baseContext.packageName, R.layout.radiomode_notification).apply {
                    setTextViewText(R.id.title, title)
                    setTextViewText(R.id.content_title, playerPresenter?.mediaMeta?.title)
                    val intentP = Intent(this@RadioPlayerService, RadioPlayerService::class.java).apply {
                        action = if (isPlaying) "pause" else "play"
                    }
                    val intentC = Intent(this@RadioPlayerService, RadioPlayerService::class.java).apply {
                        action = "closeWithPlayer"
                    }

                    setImageViewResource(R.id.button_play_pause, if (isPlaying) {
                        R.drawable.btn_notification_pause
                    } else {
                        R.drawable.btn_notification_play
                    })
                    setOnClickPendingIntent(R.id.button_play_pause, PendingIntent.getService(this@RadioPlayerService, 0, intentP, PendingIntent.FLAG_UPDATE_CURRENT))
                    setOnClickPendingIntent(R.id.button_close, PendingIntent.getService(this@RadioPlayerService, 0, intentC, PendingIntent.FLAG_CANCEL_CURRENT))
                }
                setCustomContentView(contentView)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                setCategory(NotificationCompat.CATEGORY_SERVICE)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }

            val activityIntent = Intent(applicationContext, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Passes "clip" or "live" and the link id; both are null when no presenter is
                // held.
                putExtra("TYPE", linkType)
                putExtra("link_Id", linkId)
            }
            val pendingIntent = PendingIntent.getActivity(applicationContext, 0, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT)
            setContentIntent(pendingIntent)
            // Each update calls startForeground with the same id, which keeps the service in the
            // foreground and replaces the previous notification.
            startForeground(28673, build())
        }
    }
}
