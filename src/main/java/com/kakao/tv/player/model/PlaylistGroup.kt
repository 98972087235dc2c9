/*
 * Holds one page of video entries, with a total count, a more-available flag, neighbouring
 * playlists in Extra, and feedback data, all mapped from JSON by Moshi.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistGroup(
    val list: List<VideoMeta>?,
    var totalCount: Int?,
    val hasMore: Boolean?,
    val extra: Extra?,
    @JsonName(name = "commonFeedbackData")
    val feedbackData: FeedbackData?,
    val _links: VideoLinks?
) {

    /**
     * False for both a null list and an empty one.
     */
    fun hasList(): Boolean {
        return !(list == null || list.isEmpty())
    }

    @JsonClass(generateAdapter = true)
    class Extra(
        val groupTitle: String?,
        val nextPlaylist: Playlist?,
        val prevPlaylist: Playlist?,
        val currentPlaylist: Playlist?
    )
}

// True when the list exists and every video in it belongs to the given channel.
fun PlaylistGroup.onChannel(channelId: Long): Boolean {
    // An empty list gives true, because all() holds when there are no elements; only a null list
    // gives false.
    return list.let { list ->
        list != null && list.all { video -> video.channelId == channelId }
    }
}
