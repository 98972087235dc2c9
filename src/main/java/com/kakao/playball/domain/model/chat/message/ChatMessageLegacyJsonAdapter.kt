/*
 * Maps ChatMessageLegacy to and from a JSON object with a single optional chatMessageData entry.
 * fromJson records in a bit mask whether the key was seen and then picks a constructor. It uses
 * the primary one when the value was supplied, and otherwise a cached reflective constructor that
 * lets the class fill in its own default.
 */
package com.kakao.playball.domain.model.chat.message

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.chat.ChatMessageData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ChatMessageLegacyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChatMessageLegacy>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"chatMessageData")
	private val nullableChatMessageDataAdapter: JsonAdapter<ChatMessageData?> =
			moshi.adapter(ChatMessageData::class.java, emptySet(), "chatMessageData")

	/**
	 * Cached after the first reflective lookup and volatile so other threads see the stored
	 * reference; if two threads race, the lookup is simply repeated.
	 */
	@Volatile
	private var constructorRef: Constructor<ChatMessageLegacy>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ChatMessageLegacy)"

	@Suppress("UNCHECKED_CAST")
	override fun fromJson(reader: JsonReader): ChatMessageLegacy {
		var chatMessageData: ChatMessageData? = null
		// All bits start set, and bit 0 is cleared once chatMessageData is read.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			0 -> { 
					// This branch is taken when an known property name is found. 
					chatMessageData = nullableChatMessageDataAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xFFFFFFFE means bit 0 was cleared, so the key was present and its value, even null,
		// goes to the primary constructor. If the key was absent, the mask stays -1 and the
		// reflective constructor uses the class default.
		if (mask0 == 0xFFFFFFFE.toInt()) {
			return ChatMessageLegacy(
				chatMessageData = chatMessageData
			)
		} else {
			val localConstructor: Constructor<ChatMessageLegacy> =
					this.constructorRef ?:
					ChatMessageLegacy::class.java.getDeclaredConstructor(
						ChatMessageData::class.java,
						Int::class.javaPrimitiveType,
						JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
					}
			return localConstructor.newInstance(
				chatMessageData, 
				mask0,
				null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ChatMessageLegacy?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("chatMessageData")
		nullableChatMessageDataAdapter.toJson(writer, value_.chatMessageData)
		writer.endObject()
	}
}
