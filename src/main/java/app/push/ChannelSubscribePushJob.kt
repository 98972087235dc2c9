/*
 * Loads the notification's images and builds the notification on the IO dispatcher. It then posts
 * the notification under an id taken from the channel id, so a new push replaces an earlier one
 * for the same channel.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import com.kakao.playball.notification.FCMMessagingService
import com.kakao.playball.domain.model.push.ChannelSubscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ChannelSubscribePushJob(
    private val channelSubscribe: ChannelSubscribe,
    private val service: FCMMessagingService,
    private val hitUri: String) {

    suspend operator fun invoke() {
        val container = withContext(Dispatchers.IO) {
            PushContainerLoader(channelSubscribe, service).load()
        }
        val notificationId = channelSubscribe.channelId.toInt()
        val notification = withContext(Dispatchers.IO) {
                ChannelSubscribeNotificationBuilder(service,
                channelSubscribe,
                hitUri,
                notificationId,
                container).invoke()
        }

        // Without a NotificationManager, nothing is posted.
        val mNM = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        // Cancelling first clears any notification already shown with this id before the new one
        // is posted.
        mNM.cancel(notificationId)
        mNM.notify(notificationId, notification.build())
    }
}
