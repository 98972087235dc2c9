/*
 * Holds one page of a live list: its VideoMeta items, whether more exist, the total count and a
 * links map keyed by relation name.
 */
package com.kakao.playball.domain.model.live

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

/**
 * JSON model for Live List Response
 */
@JsonClass(generateAdapter = true)
data class LiveListResponse(
        val list: List<VideoMeta>,
        val hasMore: Boolean,
        val totalCount: Int,
        val _links: Map<String, String>) {

    companion object {
        const val TYPE_NEXT = "next"
        const val TYPE_SELF = "self"
    }

    /**
     * Null when the map has no next entry.
     */
    fun getNextLink(): String? = this._links[TYPE_NEXT]

    fun getSelfLink(): String? = this._links[TYPE_SELF]
}
