/*
 * Converts between Extra and a JSON object holding the single key groupTitle, using Moshi and
 * passing the string value to a String adapter taken from the Moshi instance. Reading needs the
 * key to be present with a non-null value. Writing always emits exactly that one key.
 */
package com.kakao.tv.player.model.relate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extra>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("groupTitle")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupTitle")

    override fun fromJson(reader: JsonReader): Extra {
        // Stays null until the key is seen, so a missing key can be detected after the loop; if
        // the key repeats, the later value replaces the earlier one.
        var groupTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groupTitle =
                            stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "groupTitle",
                        "groupTitle",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys (selectName returns -1) are skipped together with their values,
                    // so additional fields never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Extra(
            groupTitle = groupTitle
                ?: throw JsonUtil.missingProperty("groupTitle", "groupTitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Extra?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupTitle")
        stringAdapter.toJson(writer, value_.groupTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("Extra")
        append(')')
    }
}
