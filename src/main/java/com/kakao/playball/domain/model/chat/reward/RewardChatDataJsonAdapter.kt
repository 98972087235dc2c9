/*
 * Maps RewardChatData, which groups an ItemData, a SetupData and a ChatUserData, to and from a
 * JSON object. Each nested value is delegated to the adapter Moshi supplies for its type. fromJson
 * reads keys in any order and records which ones appeared. Only those keys overwrite the fields of
 * a RewardChatData built with its no-argument constructor. toJson writes the three keys in a fixed
 * order.
 */
package com.kakao.playball.domain.model.chat.reward

import com.kakao.playball.domain.model.chat.ChatUserData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardChatDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RewardChatData>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"itemData",
		"setupData",
		"userData")
	/**
	 * Adapters are resolved once at construction and reused for every call.
	 */
	private val nullableItemDataAdapter: JsonAdapter<ItemData?> =
			moshi.adapter(ItemData::class.java, emptySet(), "itemData")
	private val nullableSetupDataAdapter: JsonAdapter<SetupData?> =
			moshi.adapter(SetupData::class.java, emptySet(), "setupData")
	private val nullableChatUserDataAdapter: JsonAdapter<ChatUserData?> =
			moshi.adapter(ChatUserData::class.java, emptySet(), "userData")

	override fun toString(): String = "GeneratedJsonAdapter(RewardChatData)"

	override fun fromJson(reader: JsonReader): RewardChatData {
		var itemData: ItemData? = null
		var itemDataSet = false
		var setupData: SetupData? = null
		var setupDataSet = false
		var userData: ChatUserData? = null
		var userDataSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			0 -> {
					itemData = nullableItemDataAdapter.fromJson(reader)
					itemDataSet = true
			}
			1 -> {
					setupData = nullableSetupDataAdapter.fromJson(reader)
					setupDataSet = true
			}
			2 -> {
					userData = nullableChatUserDataAdapter.fromJson(reader)
					userDataSet = true
			}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = RewardChatData()
		// A key sent as null overwrites the default with null, while an absent key leaves the
		// default in place.
		result.itemData = if (itemDataSet) itemData else result.itemData
		result.setupData = if (setupDataSet) setupData else result.setupData
		result.userData = if (userDataSet) userData else result.userData
		return result
	}

	override fun toJson(writer: JsonWriter, value_: RewardChatData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("itemData")
		nullableItemDataAdapter.toJson(writer, value_.itemData)
		writer.name("setupData")
		nullableSetupDataAdapter.toJson(writer, value_.setupData)
		writer.name("userData")
		nullableChatUserDataAdapter.toJson(writer, value_.userData)
		writer.endObject()
	}
}
