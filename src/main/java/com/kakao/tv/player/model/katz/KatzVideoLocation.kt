/*
 * Moshi JSON model holding one optional VideoLocation.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.VideoLocation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KatzVideoLocation(
    val videoLocation: VideoLocation? = null,
)
