/*
 * Holds a video location as the fields inherited from VideoLocation plus an optional params
 * string. The JSON key "type" maps onto contentType.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.VideoLocation
import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KatzAbrVideoLocation(
    url: String? = null, profile: VideoProfile? = null, token: String? = null,
    @JsonName(name = "type") contentType: ContentType? = null,
    val params: String? = null) :
    VideoLocation(url = url, profile = profile, token = token, contentType = contentType)
