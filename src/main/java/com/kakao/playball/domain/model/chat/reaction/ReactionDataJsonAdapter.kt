/*
 * Maps ReactionData (nickname, type, count, msg) to and from JSON. All four values are non-null,
 * and a JSON null for any of them throws at once through unexpectedNull. fromJson clears one bit
 * of mask0 per key read and calls the primary constructor when all four arrived. Otherwise it
 * calls a cached reflective constructor that receives the mask and fills the missing parameters
 * from the class defaults.
 */
package com.kakao.playball.domain.model.chat.reaction

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ReactionDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ReactionData>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"nickname",
		"type",
		"count",
		"msg")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"nickname")
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "count")

	@Volatile
	private var constructorRef: Constructor<ReactionData>? = null

	override fun toString(): String = "GeneratedJsonAdapter(ReactionData)"

	@Suppress("UNCHECKED_CAST")
	override fun fromJson(reader: JsonReader): ReactionData {
		var nickname: String? = null
		var type: String? = null
		// A non-null placeholder is needed because the reflective constructor takes a primitive
		// long; when count is missing, its mask bit makes the class default replace this 0.
		var count: Long? = 0L
		var msg: String? = null
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					nickname = stringAdapter.fromJson(reader)
					if (nickname == null) {
						throw JsonUtil.unexpectedNull("nickname", "nickname", reader)
					}
					// Each key owns one bit: nickname is bit 0, type bit 1, count bit 2 and msg
					// bit 3.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					type = stringAdapter.fromJson(reader)
					if (type == null) {
						throw JsonUtil.unexpectedNull("type", "type", reader)
					}
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					count = longAdapter.fromJson(reader)
					if (count == null) {
						throw JsonUtil.unexpectedNull("count", "count", reader)
					}
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					msg = stringAdapter.fromJson(reader)
					if (msg == null) {
						throw JsonUtil.unexpectedNull("msg", "msg", reader)
					}
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff0 means bits 0 to 3 were all cleared. For example, a body without msg leaves
		// mask0 at 0xfffffff8, so the reflective path runs and msg takes its default.
		if (mask0 == 0xfffffff0.toInt()) {
			// Non-nullable fields
			return ReactionData(
				nickname = nickname as String, 
				type = type as String, 
				count = count as Long, 
				msg = msg as String
			)
		} else {
			// Looked up once and cached in constructorRef; the mask goes in the Int slot and the
			// marker argument is passed as null.
			val localConstructor: Constructor<ReactionData> =
					this.constructorRef ?: ReactionData::class.java.getDeclaredConstructor(
							String::class.java, String::class.java, Long::class.javaPrimitiveType,
							String::class.java, Int::class.javaPrimitiveType,
							JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(
				nickname, 
				type,
				count,
				msg,
				mask0,
				null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ReactionData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("nickname")
		stringAdapter.toJson(writer, value_.nickname)
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("count")
		longAdapter.toJson(writer, value_.count)
		writer.name("msg")
		stringAdapter.toJson(writer, value_.msg)
		writer.endObject()
	}
}
