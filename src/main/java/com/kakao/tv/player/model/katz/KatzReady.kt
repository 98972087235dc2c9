/*
 * Six read-only fields with defaults (empty strings, and null for pit and pct), so partial JSON
 * still decodes.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class KatzReady(
    val linkId: String = "",
    val metaUrl: String = "",
    val uuid: String = "",
    val pit: KatzPit? = null,
    val pct: KatzPct? = null,
    val tid: String = ""
)
