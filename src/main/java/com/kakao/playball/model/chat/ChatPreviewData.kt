/*
 * Immutable chat preview entry; only type is required, the rest have defaults.
 */
package com.kakao.playball.model.chat

data class ChatPreviewData(
        val type: String,
        val nickname: String? = null,
        val message: String? = null,
        val hasEmoticon: Boolean = false,
        val number: Int = 0
)
