/*
 * Fetches the channel for channelId from channelApi and returns the API's result.
 */
package app.channel.home

import com.kakao.playball.ui.channel.ChannelHomeViewModel

suspend fun ChannelHomeViewModel.getChannelCoroutine() = channelApi.getChannel(channelId)
