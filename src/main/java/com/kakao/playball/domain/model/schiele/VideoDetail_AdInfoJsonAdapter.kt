/*
 * Converts VideoDetail.AdInfo to and from a flat JSON object with the keys adUnitID, isVisible,
 * adChannel and adCp. fromJson matches each key to an index in the options table, keeps the value
 * in a local, skips unknown keys and builds the object after the closing brace. toJson writes the
 * same four keys in that fixed order. One string adapter serves all three string fields, and the
 * two delegate adapters are the only state, fixed at construction.
 */
package com.kakao.playball.domain.model.schiele

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDetail_AdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetail.AdInfo>() {
    /**
     * The index order here must match the when branches in fromJson (0 for adUnitID through 3 for
     * adCp); reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitID", "isVisible", "adChannel",
            "adCp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "adUnitID")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isVisible")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoDetail.AdInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetail.AdInfo {
        var adUnitID: String? = null
        var isVisible: Boolean? = null
        var adChannel: String? = null
        var adCp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, and a missing key leaves its local
            // null, so {} yields an AdInfo with all four fields null.
            when (reader.selectName(options)) {
                0 -> adUnitID = nullableStringAdapter.fromJson(reader)
                1 -> isVisible = nullableBooleanAdapter.fromJson(reader)
                2 -> adChannel = nullableStringAdapter.fromJson(reader)
                3 -> adCp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoDetail.AdInfo(adUnitID, isVisible, adChannel, adCp)
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetail.AdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitID")
        nullableStringAdapter.toJson(writer, value_.adUnitID)
        writer.name("isVisible")
        nullableBooleanAdapter.toJson(writer, value_.isVisible)
        writer.name("adChannel")
        nullableStringAdapter.toJson(writer, value_.adChannel)
        writer.name("adCp")
        nullableStringAdapter.toJson(writer, value_.adCp)
        writer.endObject()
    }
}
