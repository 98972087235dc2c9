/*
 * Holds one page of alarms with paging data; nextChannelAlarms reads the "next" entry of _links
 * and is null when _links or that key is absent.
 */
package com.kakao.playball.domain.model.user

import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelAlarms(
    val list: List<Alarm>?,
    val totalCount: Int? = 0,
    val hasMore: Boolean = false,
    val extra : Extra? = null,
    val _links: Map<String, String>?
) {
    companion object {
        const val NEXT = "next"
    }

    val nextChannelAlarms: String?
        get() = _links?.get(NEXT)
}
