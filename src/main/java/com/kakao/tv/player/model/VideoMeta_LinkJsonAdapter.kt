/*
 * Converts VideoMeta.Link, a JSON object with the required string fields title and url, both
 * served by one non-null string adapter. fromJson walks the keys through the options table and
 * skips any it does not know. It refuses both a JSON null and an absent key for either field.
 * toJson writes title, then url.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class VideoMeta_LinkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMeta.Link>() {
    /**
     * Branch index 0 is title and branch index 1 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoMeta.Link)"

    public override fun fromJson(reader: JsonReader): VideoMeta.Link {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for title raises an unexpected-null error that names the field
                    // and the reader's path.
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                            reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object missing both fields reports title first.
        return VideoMeta.Link(
            title = title ?: throw missingProperty("title", "title", reader),
            url = url ?: throw missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoMeta.Link?) {
        // A null Link is refused here, since this adapter does not handle null by itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
