/*
 * A Moshi-mapped push registration reply with a status string, empty by default, and an expire
 * value, 0 by default.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushRegist(
        val status: String? = "",
        val expire: Long = 0L
)
