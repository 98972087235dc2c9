/*
 * Access token parsed from JSON, with a local creation time used to test expiry against
 * expires_in.
 */
package com.kakao.tv.comment.model

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlexToken(
    @JsonName(name = "access_token") val accessToken: String,
    @JsonName(name = "token_type") val tokenType: String,
    @JsonName(name = "expires_in") val expiresIn: Long,
    val jti: String,
    @Transient var createdTime: Long = 0L
) {
    fun createTime(): AlexToken {
        createdTime = System.currentTimeMillis()
        return this
    }

    /**
     * Compares whole seconds since createdTime with expiresIn: 3600000 ms elapsed with expiresIn
     * 3600 counts as expired, and createdTime 0 reads as expired.
     */
    val isExpiredTime
        get() = (System.currentTimeMillis() - createdTime) / 1000 >= expiresIn
}
