/*
 * Prepares the notification's large icon. When the subscription has a profile image URL, it
 * downloads a C360x360 thumbnail through Glide and wraps the bitmap together with the subscription
 * in a PushContainer.
 */
package app.push

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import org.apache.commons.lang3.StringUtils
import app.util.ThumbnailUrlBuilder
import com.kakao.playball.R
import com.kakao.playball.domain.model.push.ChannelSubscribe
import com.kakao.playball.domain.model.push.PushContainer
import com.kakao.playball.notification.FCMMessagingService

open class PushContainerLoader(
    private val subscribe: ChannelSubscribe,
    private val service: FCMMessagingService) {
    open fun load(): PushContainer<ChannelSubscribe> {
        val userImg: Bitmap
        // Falls back to the bundled icon when there is no profile image or it fails to load
        userImg = (if (!StringUtils.isEmpty(subscribe.profileImageUrl)) {
            try {
                // Calling get() blocks until the download finishes, so load must run off the main
                // thread, as the push job does on the IO dispatcher.
                Glide.with(service.applicationContext)
                    .asBitmap()
                    .load(ThumbnailUrlBuilder.buildThumbnailUrl(subscribe.profileImageUrl, "C360x360", false))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any download or decode failure becomes null here.
                null
            }
        } else null) ?: BitmapFactory.decodeResource(service.resources,
                                                    R.drawable.syrinia_live_notification_icon)
        return PushContainer(subscribe, userImg)
    }
}
