/*
 * Describes one chat message, with sender details, text, reward data and level, built through the
 * same fill-then-copy builder pattern. The message does not store its emoticon itself but on the
 * attached ChatMessageText, which getEmoticon and setEmoticon read and write through.
 */
package com.kakao.playball.model.chat

import com.kakao.emoticon.model.EmoticonViewParam

data class ChatMessageData(
        var type: String? = "",
        var uuid: String? = "",
        var isAdmin: Boolean = false,
        var nickName: String? = "",
        var chatMessageText: ChatMessageText? = null,
        var rewardData: ChatRewardData? = null,
        var userLevel: Int = 0) {

    companion object {
        @JvmStatic fun builder() = Builder()
        @JvmStatic fun empty() = ChatMessageData()
    }

    /**
     * Returns null both when no text is attached and when the text carries no emoticon.
     */
    fun getEmoticon(): ChatEmoticon? = chatMessageText?.emoticon

    // Converts the emoticon view parameters into a ChatEmoticon on the message text
    fun setEmoticon(emoticonViewParam: EmoticonViewParam?) {

        // Because of the safe calls, both branches do nothing when chatMessageText is null, so the
        // text must be attached before an emoticon can be set or cleared.
        if (emoticonViewParam == null) {
            this.chatMessageText?.emoticon = null

        } else {

            // Numeric view values become decimal strings, e.g. a resourceId of 15 is stored as
            // "15", while emoticonId is copied unchanged.
            this.chatMessageText?.emoticon = ChatEmoticon.builder()
                    .itemId(emoticonViewParam.emoticonId)
                    .itemSubType(String.format("%d", emoticonViewParam.emoticonType.code))
                    .resourceId(String.format("%d", emoticonViewParam.resourceId))
                    .itemVersion(String.format("%d", emoticonViewParam.emoticonVersion))
                    .build()
        }
    }

    /**
     * The ChatMessageText and reward objects are passed by reference, so the built message shares
     * them with the builder's data.
     */
    private constructor(builder: Builder) : this(
            builder.data.type,
            builder.data.uuid,
            builder.data.isAdmin,
            builder.data.nickName,
            builder.data.chatMessageText,
            builder.data.rewardData,
            builder.data.userLevel
    )

    class Builder {
        val data = ChatMessageData.empty()
        fun chatMessageText(chatMessageText: ChatMessageText?): Builder {
            data.chatMessageText = chatMessageText
            return this
        }

        fun isAdmin(admin: Boolean): Builder {
            data.isAdmin = admin
            return this
        }

        fun nickName(nickName: String?): Builder {
            data.nickName = nickName
            return this
        }

        fun rewardData(rewardData: ChatRewardData?): Builder {
            data.rewardData = rewardData
            return this
        }


        fun type(type: String?): Builder {
            data.type = type
            return this
        }

        fun userLevel(level: Int): Builder {
            data.userLevel = level
            return this
        }

        fun uuid(uuid: String?): Builder {
            data.uuid = uuid
            return this
        }

        fun build(): ChatMessageData {
            return ChatMessageData(this)
        }
    }
}
