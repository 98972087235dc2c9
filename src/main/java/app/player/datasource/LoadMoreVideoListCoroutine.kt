/*
 * Appends the next page of recommendations from the current loader to the channel list. When more
 * pages remain, one separator is put at the end.
 */
package app.player.datasource

import app.player.detail.list.ListItem
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import timber.log.Timber

internal suspend fun PlayerDetailViewModel.loadMoreVideoList() {

    val loader = currentLoader ?: return

    // Separators are dropped first so an old trailing one never ends up mid-list.
    val current = channelListState.value?.filterNot { it is ListItem.SeparatorItem } ?: listOf()
    val newVideos = try {
        loader.loadRecommendations()
    } catch (e: Exception) {
        Timber.e(e)
        channelListState.value = current
        return
    }

    if (newVideos.list.isEmpty()) {
        channelListState.value = current
    } else {
        val more = ArrayList<ListItem>()
        more.addAll(current)
        more.addAll(newVideos.list)
        if (newVideos.hasMore) {
            more.add(ListItem.SeparatorItem.INSTANCE)
        }
        channelListState.value = more
    }
    // This runs for empty pages too.
    paginator.isLoadingMore = newVideos.hasMore
}
