/*
 * Holds the featured live video and a links map from which the popular and recent order links are
 * read by key.
 */
package com.kakao.playball.domain.model.live

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonClass

/**
 * JSON model for Live Response
 */
@JsonClass(generateAdapter = true)
data class LiveResponse(
        val featuredLive: VideoMeta,
        val _links: Map<String, String>) {

    companion object {
        const val TYPE_ORDER_POPULAR = "popularOrder"
        const val TYPE_ORDER_RECENT = "recentOrder"
    }

    /**
     * Returns null when that key is absent from the map.
     */
    fun getOrderPopularLink(): String? = this._links[TYPE_ORDER_POPULAR]

    fun getOrderRecentLink(): String? = this._links[TYPE_ORDER_RECENT]
}
