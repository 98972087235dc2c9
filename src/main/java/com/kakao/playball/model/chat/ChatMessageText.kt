/*
 * Holds a chat message's text and optional emoticon; the Builder sets fields on its own empty
 * instance, then build copies them into a new one.
 */
package com.kakao.playball.model.chat

data class ChatMessageText(
        var msg: String? = "",
        var emoticon: ChatEmoticon? = null
) {

    private constructor(builder: ChatMessageText.Builder): this(
            builder.text.msg,
            builder.text.emoticon
    )

    companion object {
        @JvmStatic
        fun empty(): ChatMessageText = ChatMessageText()

        @JvmStatic
        fun builder(): ChatMessageText.Builder = ChatMessageText.Builder()
    }

    class Builder {
        val text = empty()

        fun msg(msg: String?) = apply { text.msg = msg }
        fun emoticon(emoticon: ChatEmoticon?) = apply { text.emoticon = emoticon }
        /**
         * Later Builder calls leave an already built value unchanged.
         */
        fun build(): ChatMessageText = ChatMessageText(this)
    }
}
