/*
 * Loads the first screen for a live link. It clears state, fetches the link on IO and builds a
 * header item from it, then publishes the per-live states and loads the first video list. The
 * loading flag is set for the whole run.
 */
package app.player.datasource

import app.player.detail.list.ListItem
import app.request.LinkType
import com.kakao.playball.R
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerDetailViewModel.loadLiveFirstData() {
    PlayerDetailViewModel.resetState(this)
    mutableLoading.value = true

    // If the fetch fails, the list shows only a progress item, loading is cleared, and nothing
    // else runs.
    val live = try {
        val link = withContext(Dispatchers.IO) {
            liveLinkProvider.apiV1.getLiveLink(linkId, null) // 서버의 라이브 실시간 상태 정보를 가져온다.
        }
        // postValue queues delivery to the main thread, while the other states here are set
        // directly.
        liveLinkState.postValue(link)
        link
    } catch (e: Exception) {
        channelListState.value = listOf(ListItem.ProgressItem.INSTANCE)
        mutableLoading.value = false
        return
    }

    // A missing channel counts as not original. This flag picks the list label and feeds
    // isNotOriginalState.
    isOriginal = live.channel?.isOriginal ?: false

    val liveInfo = live.live

    val channelInfo = ListItem.HeaderItem(
        LinkType.LIVE,
        live.id,
        live.displayTitle,
        live.channel,
        false,
        if (isOriginal) R.string.player_clip_list_label else R.string.player_live_channel_list_label,
        false,
        live.channel?.isSubscribe ?: false,
        live.channel?.subscriberCount ?: 0,
        liveInfo?.tagList ?: emptyList(),
        liveInfo?.description ?: "",
        false,
        liveInfo?.playCount ?: 0,
        liveInfo?.likeCount ?: 0,
        liveInfo?.startTime,
        false,
        false, 0x10000
    )
    // Kept so later handlers, such as the subscription refresh, can rewrite this item's channel.
    currentChannelInfo = channelInfo

    channelListState.value = listOf(channelInfo)
    channelState.value = live.channel
    likeState.value = liveInfo?.like ?: false
    canDonationState.value = live.canDonation
    isNotOriginalState.value = !isOriginal
    if (liveInfo?.status == LiveStatus.ONAIR) {
        // The chat group id is set only while on air. Otherwise this state is left untouched.
        chattingGroupIdState.value = liveInfo?.liveAdditionalData?.chattingGroupId ?: ""
    }
    canShowFanRankingState.value = live.canShowFanRanking

    // A missing channel gives id 0, which the data source receives unchanged.
    val channelId = live.channel?.id ?: 0L

    val loader = ChannelDetailDataSource(channelApi, channelId, linkId)

    loadFirstVideoList(channelInfo, loader, R.string.live_detail_list_empty)

    mutableLoading.value = false
}
