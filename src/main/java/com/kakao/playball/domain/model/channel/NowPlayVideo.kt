/*
 * Holds a video id and URL, both required when read from JSON.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NowPlayVideo(
    val videoId: Long,
    val videoUrl: String
)
