/*
 * Wraps a chat payload of type T with a type string and time.
 */
package com.kakao.playball.model.chat

data class ChatMessageResponseBody<T>(
        var type: String? = "",
        var time: Long? = 0,
        var data: T? = null
)
