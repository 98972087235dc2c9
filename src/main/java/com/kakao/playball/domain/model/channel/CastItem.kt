/*
 * Holds four string fields for one cast entry, each given a default value.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastItem(
    val imageUrl: String = "",
    val characterName: String = "",
    val type: String = "",
    val name: String = ""
) {
}
