/*
 * Holds a chat emoticon's four text identifiers, which Gson maps to snake-case JSON keys, and
 * offers a fluent builder that fills an empty instance and copies it into a new object on build.
 */
package com.kakao.playball.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a builder setter left uncalled yields "", while
 * passing null explicitly stores null.
 */
data class ChatEmoticon(
        @SerializedName("item_id") var itemId: String? = "",
        @SerializedName("item_sub_type") var itemSubType: String? = "",
        @SerializedName("item_version") var itemVersion: String? = "",
        @SerializedName("resource_id") var resourceId: String? = ""
) {
    companion object {
        @JvmStatic fun builder() = Builder()
        @JvmStatic fun empty() = ChatEmoticon()
    }

    private constructor(builder: Builder) : this(
            builder.emoticon.itemId,
            builder.emoticon.itemSubType,
            builder.emoticon.itemVersion,
            builder.emoticon.resourceId
    )

    class Builder {
        val emoticon = ChatEmoticon.empty()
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

        // Each build call returns a separate instance holding the builder's values at that moment.
        fun build() = ChatEmoticon(this)
    }
}
