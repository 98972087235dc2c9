package com.kakao.playball.domain.model.push

/**
 * status defaults to an empty string but accepts null; expire defaults to zero.
 */
data class PushRegist(
        val status: String? = "",
        val expire: Long = 0L
)
