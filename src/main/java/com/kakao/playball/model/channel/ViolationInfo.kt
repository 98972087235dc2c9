/*
 * Violation code, message and reference URL, defaulting to NoViolation and empty strings.
 */
package com.kakao.playball.model.channel

data class ViolationInfo(val code: ViolationCode? = ViolationCode.NoViolation,
                         val message: String? = "",
                         val refUrl: String? = "")
