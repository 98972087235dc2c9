/*
 * Reads and writes NowPlayVideo as a JSON object with the keys "videoId" and "videoUrl". Neither
 * property has a default, so no mask or reflective constructor is used. fromJson keeps each value
 * in a nullable local and builds the object directly after the loop.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Json Adapter from NowPlayVideo
 *
 */
class NowPlayVideoJsonAdapter(moshi: Moshi) : JsonAdapter<NowPlayVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoId", "videoUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "videoId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "videoUrl")

    override fun toString(): String = "GeneratedJsonAdapter(NowPlayVideo)"

    override fun fromJson(reader: JsonReader): NowPlayVideo {
        var videoId: Long? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unknown name together with its
                    // whole value, nested or not.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull here; an absent key is caught later by
                    // missingProperty.
                    videoId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoId", "videoId", reader)
                }
                1 -> {
                    videoUrl = this.stringAdapter.fromJson(reader)
                 ?: throw Util.unexpectedNull("videoUrl", "videoUrl",
                            reader)
                }
            }
        }
        reader.endObject()
        // If either key is missing this throws missingProperty, checking videoId first; if a key
        // appears twice, the last value read is kept.
        return NowPlayVideo(
             videoId ?: throw Util.missingProperty("videoId", "videoId", reader),
             videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader)
        )
    }

    /**
     * A null input throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, nowPlayVideo: NowPlayVideo?) {
        if (nowPlayVideo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("videoId")
        this.longAdapter.toJson(writer, nowPlayVideo.videoId)
        writer.name("videoUrl")
        this.stringAdapter.toJson(writer, nowPlayVideo.videoUrl)
        writer.endObject()
    }
}
