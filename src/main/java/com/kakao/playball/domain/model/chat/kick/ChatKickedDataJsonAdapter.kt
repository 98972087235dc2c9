/*
 * Maps a kicked-chat event to and from a JSON object holding two optional user entries,
 * srcChatUser and targetChatUser. One ChatUserInfo adapter from Moshi serves both keys. fromJson
 * reads the keys in any order and then fills a ChatKickedData built with its no-argument
 * constructor. toJson writes both keys back in a fixed order.
 */
package com.kakao.playball.domain.model.chat.kick

import com.zenlenex.libdchat.model.info.ChatUserInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatKickedDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ChatKickedData>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"srcChatUser",
		"targetChatUser")
	private val nullableChatUserInfoAdapter: JsonAdapter<ChatUserInfo?> =
			moshi.adapter(ChatUserInfo::class.java, emptySet(), "srcChatUser")

	override fun toString(): String = "GeneratedJsonAdapter(ChatKickedData)"

	override fun fromJson(reader: JsonReader): ChatKickedData {
		var srcChatUser: ChatUserInfo? = null
		// Tracks whether the key appeared, so an explicit JSON null can be told apart from a
		// missing key.
		var srcChatUserSet = false
		var targetChatUser: ChatUserInfo? = null
		var targetChatUserSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			0 -> {
					srcChatUser = nullableChatUserInfoAdapter.fromJson(reader)
					srcChatUserSet = true
			}
			1 -> {
					targetChatUser = nullableChatUserInfoAdapter.fromJson(reader)
					targetChatUserSet = true
			}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = ChatKickedData()
		// A present key replaces the constructor default even when its value is null; a missing
		// key keeps the default.
		result.srcChatUser = if (srcChatUserSet) srcChatUser else result.srcChatUser
		result.targetChatUser = if (targetChatUserSet) targetChatUser else result.targetChatUser
		return result
	}

	override fun toJson(writer: JsonWriter, value_: ChatKickedData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("srcChatUser")
		nullableChatUserInfoAdapter.toJson(writer, value_.srcChatUser)
		writer.name("targetChatUser")
		nullableChatUserInfoAdapter.toJson(writer, value_.targetChatUser)
		writer.endObject()
	}
}
