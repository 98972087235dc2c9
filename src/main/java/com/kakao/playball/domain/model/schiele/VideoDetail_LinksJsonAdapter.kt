/*
 * Converts VideoDetail.Links, which holds three nullable string fields, to and from a JSON object.
 * A single shared string adapter reads and writes each field. fromJson maps each recognised key to
 * a local by its options index and discards unknown keys. toJson writes mainPlaylist,
 * videoRecommend and subPlaylist in that fixed order.
 */
package com.kakao.playball.domain.model.schiele

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDetail_LinksJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetail.Links>() {
    /**
     * The index positions must match the when branches below: 0 is mainPlaylist, 1 is
     * videoRecommend and 2 is subPlaylist.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mainPlaylist", "videoRecommend",
            "subPlaylist")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mainPlaylist")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoDetail.Links").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetail.Links {
        var mainPlaylist: String? = null
        var videoRecommend: String? = null
        var subPlaylist: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"subPlaylist":"x","other":[1,2]}, the first key selects index 2, and the second
            // returns -1 and has its whole array skipped. The result is Links(null, null, "x").
            when (reader.selectName(options)) {
                0 -> mainPlaylist = nullableStringAdapter.fromJson(reader)
                1 -> videoRecommend = nullableStringAdapter.fromJson(reader)
                2 -> subPlaylist = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoDetail.Links(mainPlaylist, videoRecommend, subPlaylist)
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetail.Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainPlaylist")
        nullableStringAdapter.toJson(writer, value_.mainPlaylist)
        writer.name("videoRecommend")
        nullableStringAdapter.toJson(writer, value_.videoRecommend)
        writer.name("subPlaylist")
        nullableStringAdapter.toJson(writer, value_.subPlaylist)
        writer.endObject()
    }
}
