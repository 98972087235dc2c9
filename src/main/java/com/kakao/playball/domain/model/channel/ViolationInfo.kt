package com.kakao.playball.domain.model.channel

/**
 * 채널 제재정보
 */
data class ViolationInfo(
        val code: ViolationCode? = ViolationCode.NoViolation,
        val message: String? = "",
        val refUrl: String? = ""
)
