/*
 * Fetches a channel again after a subscription-change frame, off the main thread. It then writes
 * the result into the current header item and the observed channel state.
 */
package app.player.datasource

import app.event.message.ChannelFrame
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerDetailViewModel.onChangedSubscribe(
    event: ChannelFrame,
    channel: Channel
) {

    // Falls back to the event's channel when the refresh fails
    val refreshChannel = withContext(Dispatchers.IO) {
        // runCatching turns any failure, including cancellation, into null.
        kotlin.runCatching { channelApi.getChannel(channel.id) }.getOrNull()
    } ?: event.channel

    currentChannelInfo?.channel = refreshChannel
    channelState.value = refreshChannel
}
