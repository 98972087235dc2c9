package com.kakao.tv.common.model

/**
 * provider defaults to "syrinia" when not passed, as in VideoLocation.
 */
data class DrmInfo(
    val token: String,
    val licenseUrl: String?,
    val provider: String = "syrinia"
)
