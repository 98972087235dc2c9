/*
 * Model for a list of playlist groups with a count, a has-more flag, extra data and links; only
 * totalCount and hasMore have defaults (0 and false).
 */
package com.kakao.playball.domain.model.channel

import com.kakao.tv.player.model.PlaylistGroup
import com.kakao.tv.player.model.VideoLinks
import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelPlaylists(
        val list: List<PlaylistGroup>?,
        val totalCount: Int? = 0,
        val hasMore: Boolean = false,
        val extra: Extra?,
        val _links: VideoLinks?)
