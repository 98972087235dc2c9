/*
 * Holds self, prev and next link strings, each allowed to be null.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoLinks(
    val self: String?,
    var prev: String?,
    var next: String?
)
