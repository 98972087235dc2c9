/*
 * Turns one page of channel subscriptions into the list the view model shows. The list is a header
 * with the total count, one item per subscription that has a channel, and a loading row when more
 * pages exist. The result is written to talkItems.
 */
package app.alarm.coroutine

import app.request.ChannelKind
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel

/** 구독 목록을 헤더, 채널 항목, (더 있으면) 로딩 항목으로 이루어진 리스트로 바꿔 내보낸다. */
class SubscriptionPageMapper(
        private val viewModel: AlarmFragmentViewModel
) : (Paginated<ChannelSubscription>) -> Unit {
    override fun invoke(paginated: Paginated<ChannelSubscription>) {
        // talkEnded takes hasMore, so it is true while more pages remain, and it decides whether
        // the loading row is added.
        viewModel.talkEnded = paginated.hasMore;
        val header =
                AlarmItem.HeaderItem(paginated.totalCount.toInt(), ChannelKind.TV);
        val items =
                paginated.list?.mapNotNull {
                    // Subscriptions with a null channel are dropped.
                    it.channel?.let { channel -> AlarmFragmentViewModel.toTvItem(viewModel, channel) }
                }?.toList()
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            // If nothing maps, the list is empty and even the header is left out.
                            // For example, hasMore true with two mapped channels gives header, two
                            // items and loading: four rows.
                            when {
                                viewModel.talkEnded -> listOf(header) + this + AlarmItem.LoadingItem.LOADING
                                else -> listOf(header) + this
                            }
                        }
                        ?: listOf()
        viewModel.talkItems.value = items
    }
}
