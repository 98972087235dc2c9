/*
 * Wraps a page of favourite programs with its count, a more-results flag, extra data and a links
 * map used to find the next page.
 */
package com.kakao.playball.domain.model.user

import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritePrograms(
    val list: List<FavoriteProgram>?,
    val totalCount: Int? = 0,
    val hasMore: Boolean = false,
    val extra: Extra? = null,
    val _links: Map<String, String>?
) {
    /**
     * Returns null when _links is null or has no "next" entry.
     */
    val nextFavoritePrograms: String?
        get() = _links?.get(NEXT)

    companion object {
        const val NEXT = "next"
    }
}
