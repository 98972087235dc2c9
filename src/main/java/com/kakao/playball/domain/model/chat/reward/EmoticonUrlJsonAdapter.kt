/*
 * Maps EmoticonUrl, three optional image URL strings named gif, png and webp, to and from a JSON
 * object. A single nullable String adapter serves all three keys. fromJson remembers which keys
 * appeared and copies only those onto a fresh EmoticonUrl. Missing keys keep the class defaults,
 * while an explicit null overwrites them.
 */
package com.kakao.playball.domain.model.chat.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmoticonUrlJsonAdapter(
	moshi: Moshi
) : JsonAdapter<EmoticonUrl>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"gif",
		"png",
		"webp")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "gif")

	override fun toString(): String = "GeneratedJsonAdapter(EmoticonUrl)"

	override fun fromJson(reader: JsonReader): EmoticonUrl {
		var gif: String? = null
		var gifSet = false
		var png: String? = null
		var pngSet = false
		var webp: String? = null
		var webpSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			0 -> {
					gif = nullableStringAdapter.fromJson(reader)
					gifSet = true
			}
			1 -> {
					png = nullableStringAdapter.fromJson(reader)
					pngSet = true
			}
			2 -> {
					webp = nullableStringAdapter.fromJson(reader)
					webpSet = true
			}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Unrecognised keys are skipped together with their values, so extra fields in
					// the payload do not fail the parse.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = EmoticonUrl()
		// For example, {"png": null} leaves gif and webp at their defaults but sets png to null.
		result.gif = if (gifSet) gif else result.gif
		result.png = if (pngSet) png else result.png
		result.webp = if (webpSet) webp else result.webp
		return result
	}

	override fun toJson(writer: JsonWriter, value_: EmoticonUrl?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("gif")
		nullableStringAdapter.toJson(writer, value_.gif)
		writer.name("png")
		nullableStringAdapter.toJson(writer, value_.png)
		writer.name("webp")
		nullableStringAdapter.toJson(writer, value_.webp)
		writer.endObject()
	}
}
