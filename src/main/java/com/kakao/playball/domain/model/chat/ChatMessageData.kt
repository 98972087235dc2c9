/*
 * Chat message model holding sender details, message text with an optional emoticon, reward data
 * and user level, plus a row type kept outside the constructor. Builder mutates a private empty
 * instance, and build() copies it into a new object. setEmoticon converts an emoticon view
 * parameter into a ChatEmoticon stored on the existing message text.
 */
package com.kakao.playball.domain.model.chat

import com.kakao.emoticon.model.EmoticonViewParam
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageData(
    var uuid: String? = "",
    var isAdmin: Boolean = false,
    var nickName: String? = "",
    var chatMessageText: ChatMessageText? = null,
    var rewardData: ChatRewardData? = null,
    var userLevel: Int = 0
) {
    private constructor(builder: Builder) : this(
        builder.data.uuid, builder.data.isAdmin, builder.data.nickName,
        builder.data.chatMessageText, builder.data.rewardData, builder.data.userLevel
    ) {
        // type is declared in the class body, so the primary constructor cannot carry it and it
        // must be copied here. For the same reason, equals, hashCode, toString and copy() all
        // ignore it.
        type = builder.data.type
    }

    /**
     * The kind of row the live chat stores with a message ("my_message", "other_message", "system",
     * "join"); outside the Moshi body.
     */
    var type: String? = ""

    /**
     * Read-through to the text's emoticon, so it yields null whenever chatMessageText is null.
     */
    val emoticon: ChatEmoticon?
        get() = chatMessageText?.emoticon

    class Builder {
        val data: ChatMessageData = ChatMessageData.empty()

        fun type(type: String?): Builder {
            data.type = type
            return this
        }

        fun uuid(uuid: String?): Builder {
            data.uuid = uuid
            return this
        }

        fun isAdmin(isAdmin: Boolean): Builder {
            data.isAdmin = isAdmin
            return this
        }

        fun nickName(nickName: String?): Builder {
            data.nickName = nickName
            return this
        }

        fun chatMessageText(text: ChatMessageText?): Builder {
            data.chatMessageText = text
            return this
        }

        fun rewardData(rewardData: ChatRewardData?): Builder {
            data.rewardData = rewardData
            return this
        }

        fun userLevel(userLevel: Int): Builder {
            data.userLevel = userLevel
            return this
        }

        fun build(): ChatMessageData {
            return ChatMessageData(this)
        }
    }

    /**
     * A null param clears the emoticon. A non-null param is dropped silently when chatMessageText
     * is null, because there is nowhere to store it.
     */
    fun setEmoticon(param: EmoticonViewParam?) {
        if (param == null) {
            chatMessageText?.emoticon = null
        } else {
            val chatMessageText = this.chatMessageText
            if (chatMessageText != null) {
                val builder = ChatEmoticon.builder()
                    .itemId(param.emoticonId)
                // %d renders each integral value as a decimal string, so a resourceId of 42 is
                // stored as "42".
                val type = String.format("%d", param.emoticonType.type)
                val resourceId = String.format("%d", param.resourceId)
                val version = String.format("%d", param.emoticonVersion)
                // Replaces the whole emoticon object rather than editing the old one, so any
                // reference to the previous emoticon keeps its values.
                chatMessageText.emoticon = builder
                    .itemSubType(type)
                    .resourceId(resourceId)
                    .itemVersion(version)
                    .build()
            }
        }
    }

    companion object {
        @JvmStatic
        fun empty(): ChatMessageData {
            return ChatMessageData()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
