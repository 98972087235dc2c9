package app.player.datasource

import app.player.detail.list.ListItem

/**
 * A source of the detail list's video rows: the first page and the pages after it.
 */
interface PlayerDataSource {

    /**
     * One loaded page of detail items, with extras passed along unchanged.
     */
    class PlayerDetailData(
        @JvmField val list: List<ListItem>,
        @JvmField val hasMore: Boolean,
        @JvmField val extras: Map<String, String>?,
        @JvmField val otherExtras: Map<String, String>?
    )

    suspend fun loadPlayerDetail(): PlayerDetailData

    suspend fun loadRecommendations(): PlayerDetailData
}
