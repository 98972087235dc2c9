/*
 * Wraps one chat message and turns the whole wrapper into a JSON string with Gson.
 */
package com.kakao.playball.model.chat.message

import com.google.gson.Gson
import com.kakao.playball.common.listener.OnJsonSerialize
import com.kakao.playball.domain.model.chat.ChatMessageData

data class ChatMessageLegacy(var chatMessageData: ChatMessageData? = null) : OnJsonSerialize {
    override fun toJsonSerialize(): String {
        // Each call builds a new Gson. The message is nested under the key chatMessageData, and
        // Gson's default skips null fields, so a null message gives {}.
        val gson = Gson()
        return gson.toJson(this)
    }
}
