package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

/**
 * 채널 제재정보
 */
@JsonClass(generateAdapter = true)
data class ViolationInfo(
        val code: ViolationCode? = ViolationCode.NoViolation,
        val message: String? = "",
        val refUrl: String? = ""
)
