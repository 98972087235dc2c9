/*
 * Converts Size to and from a JSON object whose "width" and "height" are both required integers.
 * Unlike the other adapters, it keeps no bitmask or cached constructor. fromJson collects both
 * values as nullable locals and calls the constructor by name, failing if either is absent.
 */
package com.kakao.playball.domain.model

import com.kakao.playball.model.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonUtil

class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    /**
     * One Int adapter reads and writes both dimensions.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "width")

    override fun toString(): String = "GeneratedJsonAdapter(Size)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Size {
        // Both start null so the end of the object can tell a missing key from a present one; no
        // Int default is assumed.
        var width: Int?
        var height: Int?
        width = null
        height = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader)
                    // An explicit null is reported as unexpectedNull, while a missing key is
                    // reported as missingProperty after the loop.
                    if (width == null) {
                        throw JsonUtil.unexpectedNull("width", "width", reader)
                    }
                }
                1 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw JsonUtil.unexpectedNull("height", "height", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Named arguments keep width and height from being swapped; a body such as {"width": 3}
        // fails here on height.
        return Size(
            width = width ?: throw JsonUtil.missingProperty("width", "width", reader),
            height = height ?: throw JsonUtil.missingProperty("height", "height", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Size?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
