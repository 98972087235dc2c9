/*
 * Holds a list of OrigianlVideoMeta items plus an optional count, a more-items flag, an Extra
 * value and string links, mapped to JSON through Moshi.
 */
package com.kakao.playball.domain.model.channel

import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramItemList(
        val list: List<OrigianlVideoMeta>,
        val totalCount: Int? = 0,
        val hasMore: Boolean = false,
        val extra: Extra? = null,
        val _links: Map<String, String>? = null
)
