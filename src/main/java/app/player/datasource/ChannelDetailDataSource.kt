/*
 * Pages through a channel's clip links, twenty per page sorted by creation time, and wraps each
 * one as a player list item. loadPlayerDetail restarts at page 1 and loadRecommendations fetches
 * the next page; both share pageIndex and run on the IO dispatcher.
 */
package app.player.datasource

import app.player.detail.list.VideoListItem
import app.player.detail.list.ListItem
import app.ranking.order.ClipSortType
import com.kakao.playball.network.api.v1.ChannelApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelDetailDataSource(
    private val channelApi: ChannelApi,
    private val channelId: Long,
    private val linkId: String
) : PlayerDataSource {

    private var pageIndex = 1

    override suspend fun loadPlayerDetail(): PlayerDataSource.PlayerDetailData =
        withContext(Dispatchers.IO) {
            pageIndex = 1
            loadInternal()
        }

    override suspend fun loadRecommendations(): PlayerDataSource.PlayerDetailData =
        withContext(Dispatchers.IO) {
            // The index is advanced before the fetch and rolled back on failure. If page 3 fails,
            // the index returns to 2, so a retry asks for page 3 again.
            pageIndex++
            try {
                loadInternal()
            } catch (e: Throwable) {
                pageIndex--
                throw e
            }
        }

    private suspend fun loadInternal(): PlayerDataSource.PlayerDetailData {
        val response = channelApi.getChannelClipLinks(
            channelId, ClipSortType.CreateTime, pageIndex, 20, true
        )
        // The item whose id matches linkId is flagged. A null list gives no items, but hasMore is
        // still passed through.
        val items = response.list?.mapIndexed { index, it ->
            ListItem.VideoItem(VideoListItem.SearchVideoItem(it, index, it.id == linkId, false, false), false, 2)
        } ?: emptyList()
        return PlayerDataSource.PlayerDetailData(items, response.hasMore, null, null)
    }

}
