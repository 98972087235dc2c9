/*
 * Serializable description of a chat emoticon as four string fields, each empty by default, with a
 * builder that fills them one call at a time. Builder holds its own empty instance and mutates it.
 * build() copies the four current values into a separate instance, so a builder reused after
 * build() does not alter earlier results.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonClass

import com.google.gson.annotations.SerializedName

@JsonClass(generateAdapter = true)
data class ChatEmoticon(
    @SerializedName("item_id")
    var itemId: String? = "",
    @SerializedName("item_sub_type")
    var itemSubType: String? = "",
    @SerializedName("item_version")
    var itemVersion: String? = "",
    @SerializedName("resource_id")
    var resourceId: String? = ""
) {
    private constructor(builder: Builder) : this(
        builder.emoticon.itemId,
        builder.emoticon.itemSubType,
        builder.emoticon.itemVersion,
        builder.emoticon.resourceId
    )

    class Builder {
        // Fields start as empty strings, and a setter given null stores null rather than keeping
        // the empty default.
        val emoticon: ChatEmoticon = ChatEmoticon.empty()

        fun itemId(itemId: String?): Builder {
            emoticon.itemId = itemId
            return this
        }

        fun itemSubType(itemSubType: String?): Builder {
            emoticon.itemSubType = itemSubType
            return this
        }

        fun itemVersion(itemVersion: String?): Builder {
            emoticon.itemVersion = itemVersion
            return this
        }

        fun resourceId(resourceId: String?): Builder {
            emoticon.resourceId = resourceId
            return this
        }

        fun build(): ChatEmoticon {
            return ChatEmoticon(this)
        }
    }

    companion object {
        @JvmStatic
        fun empty(): ChatEmoticon {
            return ChatEmoticon()
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
