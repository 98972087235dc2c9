/*
 * Converts a Subtitle to and from a JSON object whose three keys must all be present and non-null.
 * fromJson reads each key into a nullable local and skips unknown keys, then checks for absent
 * keys once the object is closed. toJson writes the three keys in the order of options. One String
 * adapter serves both text fields.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubtitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Subtitle>() {
    /**
     * selectName returns 0 for originName, 1 for languageCode and 2 for isSelected, and the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originName", "languageCode", "isSelected")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "originName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    override fun toString(): String = "GeneratedJsonAdapter(Subtitle)"

    /**
     * The locals start as null to mark keys not yet seen. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Subtitle {
        var originName: String? = null
        var languageCode: String? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    originName = stringAdapter.fromJson(reader)
                    if (originName == null) {
                        throw JsonUtil.unexpectedNull("originName", "originName", reader)
                    }
                }

                1 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw JsonUtil.unexpectedNull("languageCode", "languageCode", reader)
                    }
                }

                2 -> {
                    // A JSON null fails here instead of being read as a value. For example,
                    // "isSelected": null throws and does not become false.
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw JsonUtil.unexpectedNull("isSelected", "isSelected", reader)
                    }
                }

                -1 -> {
                    // For an unknown key, the name and its full value are consumed so that reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first absent key, in declaration order, is reported. For example,
        // {"isSelected":true} fails on originName.
        if (originName == null) {
            throw JsonUtil.missingProperty("originName", "originName", reader)
        }
        if (languageCode == null) {
            throw JsonUtil.missingProperty("languageCode", "languageCode", reader)
        }
        if (isSelected == null) {
            throw JsonUtil.missingProperty("isSelected", "isSelected", reader)
        }
        return Subtitle(
            originName = originName,
            languageCode = languageCode,
            isSelected = isSelected,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Subtitle?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originName")
        stringAdapter.toJson(writer, value_.originName)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
