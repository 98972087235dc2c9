/*
 * Reads and writes VideosResponse as a JSON object whose only recognised key is list, delegating
 * the array to a List<VideoMeta> adapter from Moshi. The property has no default, so there is no
 * mask and no reflective constructor, and fromJson calls the constructor directly once the object
 * ends.
 */
package com.kakao.playball.domain.model.home

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class VideosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideosResponse>() {
    private val options = JsonReader.Options.of("list")

    private val listOfVideoMetaAdapter = moshi.adapter<List<VideoMeta>>(Types.newParameterizedType(List::class.java,
            VideoMeta::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): VideosResponse {
         var list: List<VideoMeta>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for list throws unexpectedNull, while a missing key is
                    // caught after the loop as missingProperty.
                    list = listOfVideoMetaAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
                }
                -1 -> {
                    // Unknown keys are skipped name first, because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideosResponse(
                list ?: throw missingProperty("list", "list", reader))
    }

    override fun toJson(writer: JsonWriter, value: VideosResponse?) {
        // Null input throws here, and wrapping the adapter with nullSafe() lets it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfVideoMetaAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideosResponse)"
    }
}
