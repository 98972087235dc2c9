/*
 * Moshi-mapped playlist record pairing playlist details with one video's fields.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Playlist(
    val playlistId: Long,
    val name: String,
    val videoCount: Int,
    val thumbnailUrl: String,
    val videoUrl: String,
    val videoId: Long,
    val videoType: String,
    val videoTitle: String,
    val ageLimit: Int
) {
    /**
     * An ageLimit of 18 or more counts as adult; 17 does not.
     */
    val adultThumbnail: Boolean
        get() = ageLimit >= 18
}
