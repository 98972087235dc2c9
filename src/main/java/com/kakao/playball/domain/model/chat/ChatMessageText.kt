/*
 * Serializable message text holding a string and an optional emoticon. Its builder mutates an
 * empty instance, and build() copies both fields into a new one.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageText(
    var msg: String? = "",
    var emoticon: ChatEmoticon? = null) {

  /**
   * Only the emoticon reference is copied, so the builder and the built text share the same
   * ChatEmoticon.
   */
  private constructor(builder: Builder) : this(builder.text.msg, builder.text.emoticon)

  class Builder {
    val text: ChatMessageText = ChatMessageText.empty()

    fun msg(msg: String?): Builder {
      text.msg = msg
      return this
    }

    fun emoticon(emoticon: ChatEmoticon?): Builder {
      text.emoticon = emoticon
      return this
    }

    fun build(): ChatMessageText {
      return ChatMessageText(this)
    }
  }

  companion object {
    @JvmStatic
    fun empty(): ChatMessageText {
      return ChatMessageText()
    }

    @JvmStatic
    fun builder(): Builder {
      return Builder()
    }
  }
}
