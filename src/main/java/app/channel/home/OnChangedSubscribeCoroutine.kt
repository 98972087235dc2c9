/*
 * Refreshes the channel after a subscription change by fetching it on IO. If the request throws,
 * it falls back to the frame's channel.
 */
package app.channel.home

import app.event.message.ChannelFrame
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.channel.ChannelHomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelHomeViewModel.onChangedSubscribeCoroutine(frame: ChannelFrame, channel: Channel) {
    val channelModel = withContext(Dispatchers.IO) {
        try {
            channelApi.getChannel(channel.id)
        } catch (e: Throwable) {
            null
        }
    } ?: frame.channel
    // This runs back on the caller's context once the IO block has returned.
    mutableChannel.value = channelModel
}
