/*
 * Generic envelope pairing a message type and timestamp with a payload of type T.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageResponseBody<T>(
    var type: String? = "",
    var time: Long? = 0L,
    var data: T? = null
)
