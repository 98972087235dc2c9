/*
 * Appends the next page of channel videos to the home list. loadMore launches loadMoreCoroutine,
 * which removes the loading placeholder, picks the next index and fetches a page through
 * getVideoItemList. It then re-adds the placeholder only while more pages exist. Any failure goes
 * to showError. pageIndex is shared state that advances on every fetch.
 */
package app.channel.home

import app.player.detail.list.VideoListItem
import app.ranking.order.ClipSortType
import com.kakao.playball.ui.channel.ChannelHomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ChannelHomeViewModel.loadMore() = launchCoroutine { loadMoreCoroutine() }

suspend fun ChannelHomeViewModel.loadMoreCoroutine() {
    try {
        // The trailing placeholder is removed so it does not end up in the middle once the new
        // page is appended.
        val currItems = mutableItems.value
            ?.filter { it !is ChannelHomeItem.LoadingItem }.orEmpty()
        // Numbering continues after the last video's index (infoColor), or from 0 when there is none.
        val videoIndex = currItems
            .filterIsInstance<ChannelHomeItem.Video>()
            .lastOrNull()?.model?.infoColor?.plus(1) ?: 0
        val (searchItems, hasMore) = getVideoItemList(videoIndex, true)
        this.hasMore = hasMore
        mutableItems.value = currItems.toMutableList().apply {
            addAll(searchItems)
            if (hasMore) add(ChannelHomeItem.LoadingItem.INSTANCE)
        }
        // A successful load clears any earlier message.
        mutableMessage.value = null
    } catch (e: Throwable) {
        showError(e)
    }
}

/**
 * Runs on the IO dispatcher. Because pageIndex is post-incremented, each call requests the current
 * page and leaves the following one for the next call.
 */
internal suspend fun ChannelHomeViewModel.getVideoItemList(videoIndex: Int, isLoadMore: Boolean) = withContext(Dispatchers.IO) {
    val videoLinks =
        channelApi.getChannelVideoLinks(channelId, ClipSortType.CreateTime, pageIndex++, 20, true)
    val popularItems = arrayListOf<ChannelHomeItem>()
    var nextVideoIndex = videoIndex

    // Live links are skipped when loading more pages
    if (!isLoadMore) {
        videoLinks.liveLinkList?.forEach { videoLink ->
            popularItems.add(ChannelHomeItem.Video(VideoListItem.SearchVideoItem(videoLink, nextVideoIndex++, false, false, false)))
        }
    }

    // Links get consecutive indices. For example, videoIndex 5 with two clips yields 5 and 6.
    videoLinks.clipLinkList?.forEach { videoLink ->
        popularItems.add(ChannelHomeItem.Video(VideoListItem.SearchVideoItem(videoLink, nextVideoIndex++, false, false, false)))
    }

    popularItems to videoLinks.hasMore
}
