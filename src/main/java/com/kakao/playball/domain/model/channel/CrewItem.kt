/*
 * Crew entry with type, title, a cast list read from the JSON key castingList, and names.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrewItem(
        val type: String = "",
        val title: String = "",
        @Json(name = "castingList")
        val castList: List<CastItem>? = null,
        val nameList: List<String>? = null
)
