/*
 * Wraps an optional ChatMessageData for Moshi parsing and writes itself out as a JSON string.
 */
package com.kakao.playball.domain.model.chat.message

import com.google.gson.Gson
import com.squareup.moshi.JsonClass
import com.kakao.playball.domain.model.chat.ChatMessageData

@JsonClass(generateAdapter = true)
data class ChatMessageLegacy(var chatMessageData: ChatMessageData? = null) {
    fun toJsonSerialize(): String {
        // Builds a new Gson on each call; by default Gson leaves out a null chatMessageData.
        return Gson().toJson(this)
    }
}
