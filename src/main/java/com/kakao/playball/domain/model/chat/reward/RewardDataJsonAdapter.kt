/*
 * Maps RewardData, a nested chatData object plus three optional strings msg, nickname and reward,
 * to and from JSON. The nested object is parsed through the RewardChatData adapter obtained from
 * Moshi. One nullable String adapter serves all three strings. fromJson collects values with
 * presence flags and applies them to a RewardData built by its no-argument constructor. toJson
 * writes the keys in the order chatData, msg, nickname, reward.
 */
package com.kakao.playball.domain.model.chat.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RewardData>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"chatData",
		"msg",
		"nickname",
		"reward")
	private val nullableRewardChatDataAdapter: JsonAdapter<RewardChatData?> =
			moshi.adapter(RewardChatData::class.java, emptySet(), "chatData")
	/**
	 * Shared by all three string keys.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "msg")

	override fun toString(): String = "GeneratedJsonAdapter(RewardData)"

	override fun fromJson(reader: JsonReader): RewardData {
		var chatData: RewardChatData? = null
		var chatDataSet = false
		var msg: String? = null
		var msgSet = false
		var nickname: String? = null
		var nicknameSet = false
		var reward: String? = null
		var rewardSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for any other name, which the
			// last branch skips together with its value.
			when (reader.selectName(options)) {
			0 -> {
					chatData = nullableRewardChatDataAdapter.fromJson(reader)
					chatDataSet = true
			}
			1 -> {
					msg = nullableStringAdapter.fromJson(reader)
					msgSet = true
			}
			2 -> {
					nickname = nullableStringAdapter.fromJson(reader)
					nicknameSet = true
			}
			3 -> {
					reward = nullableStringAdapter.fromJson(reader)
					rewardSet = true
			}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = RewardData()
		// For example, {"msg":"hi","reward":null} sets msg to hi and reward to null, while
		// chatData and nickname keep their defaults.
		result.chatData = if (chatDataSet) chatData else result.chatData
		result.msg = if (msgSet) msg else result.msg
		result.nickname = if (nicknameSet) nickname else result.nickname
		result.reward = if (rewardSet) reward else result.reward
		return result
	}

	override fun toJson(writer: JsonWriter, value_: RewardData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("chatData")
		nullableRewardChatDataAdapter.toJson(writer, value_.chatData)
		writer.name("msg")
		nullableStringAdapter.toJson(writer, value_.msg)
		writer.name("nickname")
		nullableStringAdapter.toJson(writer, value_.nickname)
		writer.name("reward")
		nullableStringAdapter.toJson(writer, value_.reward)
		writer.endObject()
	}
}
