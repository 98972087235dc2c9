/*
 * Maps VideoMeta.Like.Links to and from a JSON object with two optional string fields, like and
 * unlike, both handled by one nullable string adapter. Reading leaves a field null when its key is
 * absent or its value is JSON null, and it skips unknown keys. It never fails for missing data.
 * Writing emits both keys in a fixed order.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VideoMeta_Like_LinksJsonAdapter(moshi: Moshi) :
        JsonAdapter<VideoMeta.Like.Links>() {
    /**
     * Index 0 selects like and index 1 selects unlike in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("like", "unlike")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "like")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoMeta.Like.Links)"

    public override fun fromJson(reader: JsonReader): VideoMeta.Like.Links {
        reader.beginObject()
        var like: String? = null
        var unlike: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Duplicate keys overwrite earlier values, so the last like in the object
                    // wins.
                    like = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    unlike = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"like":"a","extra":1} gives Links with like "a" and unlike null, and the
        // extra key is skipped.
        return VideoMeta.Like.Links(
            like = like,
            unlike = unlike
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoMeta.Like.Links?) {
        // Only the Links object itself must be non-null. Its null fields are handed to the
        // nullable string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like")
        nullableStringAdapter.toJson(writer, value.like)
        writer.name("unlike")
        nullableStringAdapter.toJson(writer, value.unlike)
        writer.endObject()
    }
}
