/*
 * Response holding an optional next video link, possibly null.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextVideoLinkResult(
    val videoLink: VideoLink?
)
