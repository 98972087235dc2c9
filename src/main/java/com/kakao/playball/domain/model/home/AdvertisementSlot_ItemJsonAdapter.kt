/*
 * Converts AdvertisementSlot.Item to and from a JSON object with a required boolean isVisible and
 * a nullable string adUnitID. With no defaulted parameters, it needs no mask or reflection and
 * calls the constructor directly.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertisementSlot_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisementSlot.Item>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("isVisible", "adUnitID")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isVisible")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String>(String::class.java, emptySet(), "adUnitID")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AdvertisementSlot.Item").append(')')
    }

    override fun fromJson(reader: JsonReader): AdvertisementSlot.Item {
        // Boxed so that null can mean isVisible never appeared, which is checked once the object
        // ends.
        var isVisible: Boolean? = null
        var adUnitID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    if (isVisible == null) {
                        throw JsonUtil.unexpectedNull("isVisible", "isVisible", reader)
                    }
                }
                // Whether adUnitID is absent or null, it ends up null, and neither case raises an
                // error.
                1 -> adUnitID = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing isVisible fails here, after the whole object has been consumed, with an
        // exception naming the property and the reader's path.
        return AdvertisementSlot.Item(isVisible ?:
                throw JsonUtil.missingProperty("isVisible", "isVisible", reader),
                adUnitID)
    }

    override fun toJson(writer: JsonWriter, value: AdvertisementSlot.Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isVisible")
        // Both members are written in a fixed order; adUnitID is passed on even when null, leaving
        // its output to the writer's null handling.
        booleanAdapter.toJson(writer, value.isVisible)
        writer.name("adUnitID")
        nullableStringAdapter.toJson(writer, value.adUnitID)
        writer.endObject()
    }
}
