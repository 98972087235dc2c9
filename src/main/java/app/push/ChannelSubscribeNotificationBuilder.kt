/*
 * Builds, but does not post, a notification announcing a subscribed channel's live broadcast.
 * Tapping it opens a view intent on the app's live scheme that carries the live link id, the high
 * video profile, a source tag and the hit URI. The large icon comes from the preloaded container,
 * and sound is added only when the ringer is in normal mode. The caller posts the returned
 * builder.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.kakao.playball.R
import com.kakao.playball.domain.model.push.ChannelSubscribe
import com.kakao.playball.domain.model.push.PushContainer
import com.kakao.playball.notification.FCMMessagingService
import com.kakao.tv.player.model.enums.VideoProfile

open class ChannelSubscribeNotificationBuilder(
    private val service: FCMMessagingService,
    private val subscribe: ChannelSubscribe,
    private val hitUri: String,
    private val notificationId: Int,
    private val container: PushContainer<ChannelSubscribe>) {

    open fun invoke(): NotificationCompat.Builder {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(service.getString(R.string.syrinia_live_scheme) + "://channelsubscribe")
        intent.putExtra("TYPE", "live")
        intent.putExtra("link_Id", subscribe.liveLinkId)
        intent.putExtra("profile", VideoProfile.HIGH.code)
        intent.putExtra("from", "liveapp_push")
        intent.putExtra("hit_uri", hitUri)

        // The notification id doubles as the request code, so each id gets its own PendingIntent.
        // FLAG_CANCEL_CURRENT replaces an earlier one for the same id, so the extras always match
        // this push.
        val contentIntent: PendingIntent = PendingIntent.getActivity(service, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val builder = NotificationCompat.Builder(service, "notification_channel_subscribe")

        builder.setSmallIcon(R.drawable.syrinia_push_ic_noti)
        builder.color = ContextCompat.getColor(service.applicationContext, R.color.ktv_c_FFFF3217)
        // The light blinks 300 ms on and 5000 ms off.
        builder.setLights(ContextCompat.getColor(service.applicationContext, R.color.ktv_c_FFFF3217), 300, 5000)
        builder.setLargeIcon(container.largeIcon)
        builder.setOngoing(false)
        builder.setContentTitle(subscribe.channelName)
        builder.setContentText(subscribe.liveTitle)
        // The pattern alternates off and on durations in milliseconds, starting with a 100 ms wait
        // before the first buzz.
        builder.setVibrate(longArrayOf(100, 250, 100, 500))
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setContentIntent(contentIntent)


        // The expanded view shows the channel name and live title on separate lines.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(subscribe.channelName + "\n" + subscribe.liveTitle))

        // Silent or vibrate ringer modes, or a missing AudioManager, leave the notification
        // without sound.
        val mAudioMgr = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (mAudioMgr != null && mAudioMgr.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        return builder
    }
}
