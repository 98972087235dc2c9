/*
 * Holds one url string, which KatzPitJsonAdapter reads from and writes to JSON.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KatzPit(
        var url: String
)
