/*
 * Holds one chat preview item read by Moshi; only type is required, and other missing keys take
 * their defaults.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatPreviewData(
    val type: String,
    val nickname: String? = null,
    val message: String? = null,
    val hasEmoticon: Boolean = false,
    val number: Int = 0
) {
}
