/*
 * Reads and writes OriginalPushPayload as a JSON object with the keys title, message, imageUrl and
 * link, all through one nullable string adapter. Because every property is nullable, fromJson
 * needs no mask or reflective constructor: absent keys simply stay null.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OriginalPushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<OriginalPushPayload>() {

    /**
     * The indices 0 to 3 returned by selectName follow this key order.
     */
    private val options = JsonReader.Options.of("title", "message", "imageUrl", "link")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString() = "GeneratedJsonAdapter(OriginalPushPayload)"

    override fun fromJson(reader: JsonReader): OriginalPushPayload? {
        var title: String? = null
        var message: String? = null
        var imageUrl: String? = null
        var link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a repeated key just replaces the earlier value; nothing in this
                // loop throws for null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are consumed together with their values, so the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OriginalPushPayload(
                title = title,
                message = message,
                imageUrl = imageUrl,
                link = link
        )
    }

    override fun toJson(writer: JsonWriter, payload: OriginalPushPayload?) {
        if (payload == null) {
            // Only the payload itself must be non-null; its null properties are passed to the
            // string adapter like any other value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, payload.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, payload.message)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, payload.imageUrl)
        writer.name("link")
        nullableStringAdapter.toJson(writer, payload.link)
        writer.endObject()
    }
}
