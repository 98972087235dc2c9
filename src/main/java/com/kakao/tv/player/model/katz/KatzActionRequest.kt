/*
 * Request model holding a single non-null url with a declared default.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KatzActionRequest(val url: String = "")
