package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

/**
 * Additional Information
 */
@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    val url: String? = null
)
