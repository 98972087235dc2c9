package com.kakao.tv.player.model

import com.squareup.moshi.JsonClass

/**
 * DRM Information
 */
@JsonClass(generateAdapter = true)
data class DrmInfo (
    val token: String,
    val licenseUrl: String? = null,
    val provider: String = "syrinia"
)
