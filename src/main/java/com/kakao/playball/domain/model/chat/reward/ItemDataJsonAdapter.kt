/*
 * Maps ItemData (count, currency, imageUrl, price, type) to and from JSON. The two Int fields
 * share one Int adapter, and the three strings share one nullable String adapter. fromJson fills a
 * no-argument ItemData afterwards. The strings use presence flags, while count and price rely on
 * staying null until they are read.
 */
package com.kakao.playball.domain.model.chat.reward

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ItemData>() {

	private val options: JsonReader.Options = JsonReader.Options.of(
		"count",
		"currency",
		"imageUrl",
		"price",
		"type")
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
			"count")
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "currency")

	override fun toString(): String = "GeneratedJsonAdapter(ItemData)"

	override fun fromJson(reader: JsonReader): ItemData {
		// No presence flag is needed here: a JSON null throws below, so a null after the loop can
		// only mean the key was missing.
		var count: Int? = null
		var currency: String? = null
		var currencySet = false
		var imageUrl: String? = null
		var imageUrlSet = false
		var price: Int? = null
		var type: String? = null
		var typeSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					count = intAdapter.fromJson(reader)
					// A null from the adapter is rejected through unexpectedNull, which names the
					// key and the reader position.
					if (count == null) {
						throw JsonUtil.unexpectedNull("count", "count", reader)
					}
			}
			1 -> {
					currency = nullableStringAdapter.fromJson(reader)
					currencySet = true
			}
			2 -> {
					imageUrl = nullableStringAdapter.fromJson(reader)
					imageUrlSet = true
			}
				3 -> {
					price = intAdapter.fromJson(reader)
					if (price == null) {
						throw JsonUtil.unexpectedNull("price", "price", reader)
					}
			}
			4 -> {
					type = nullableStringAdapter.fromJson(reader)
					typeSet = true
			}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		val result = ItemData()
		// A missing count or price keeps the value the ItemData constructor set; for example,
		// {"price": 500} changes only price.
		result.count = count ?: result.count
		result.currency = if (currencySet) currency else result.currency
		result.imageUrl = if (imageUrlSet) imageUrl else result.imageUrl
		result.price = price ?: result.price
		result.type = if (typeSet) type else result.type
		return result
	}

	override fun toJson(writer: JsonWriter, value_: ItemData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("count")
		intAdapter.toJson(writer, value_.count)
		writer.name("currency")
		nullableStringAdapter.toJson(writer, value_.currency)
		writer.name("imageUrl")
		nullableStringAdapter.toJson(writer, value_.imageUrl)
		writer.name("price")
		intAdapter.toJson(writer, value_.price)
		writer.name("type")
		nullableStringAdapter.toJson(writer, value_.type)
		writer.endObject()
	}
}
