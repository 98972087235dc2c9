/*
 * Builds the view model's display list from one page of channels: a header carrying the total
 * count, one item per channel, and a trailing loading item when the response says more remain.
 */
package app.alarm.coroutine

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel
import app.request.ChannelKind

class TalkChannelLoadHandler(private val viewModel: AlarmFragmentViewModel) : (Paginated<Channel>) -> Unit {

    override fun invoke(response: Paginated<Channel>) {
        viewModel.tvEnded = response.hasMore
        val headerItem = AlarmItem.HeaderItem(response.totalCount.toInt(), ChannelKind.TALK_CHANNEL)
        val contentItems = response.list?.map { AlarmFragmentViewModel.toTalkItem(viewModel, it) }
        viewModel.tvItems.value = when {
            // A null or empty page publishes an empty list, so even the header is dropped.
            contentItems.isNullOrEmpty() -> listOf()
            viewModel.tvEnded -> listOf(headerItem, *contentItems.toTypedArray(), AlarmItem.LoadingItem.LOADING)
            else -> listOf(headerItem, *contentItems.toTypedArray())
        }
    }

}
