/*
 * Converts VideoMeta.Crew to and from a JSON object with two string-list fields, producerList and
 * castingList, using Moshi's streaming reader and writer. Both fields share one list adapter,
 * obtained from the Moshi instance when the adapter is built. Reading matches each key against a
 * prebuilt options table, keeps the last value seen for each key and skips unknown keys. It builds
 * the Crew only after the object is closed, and fails if either list is JSON null or absent.
 * Writing always emits both keys in a fixed order.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class VideoMeta_CrewJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMeta.Crew>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is producerList and 1 is
     * castingList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("producerList",
            "castingList")

    /**
     * One adapter serves both fields because both are List<String>. The trailing name only labels
     * errors raised while Moshi looks up the adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
            "producerList")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoMeta.Crew)"

    public override fun fromJson(reader: JsonReader): VideoMeta.Crew {
        reader.beginObject()
        var producerList: List<String>? = null
        var castingList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, without waiting for the missing check, so
                    // null and absent give different errors.
                    producerList = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "producerList", "producerList", reader)
                }
                1 -> {
                    castingList = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "castingList", "castingList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missing-property error.
        // With duplicate keys the later value wins.
        return VideoMeta.Crew(
            producerList = producerList ?: throw missingProperty("producerList", "producerList",
                    reader),
            castingList = castingList ?: throw missingProperty("castingList", "castingList",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoMeta.Crew?) {
        if (value == null) {
            // This adapter is not null-safe on its own, so a null Crew is refused outright.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("producerList")
        listOfStringAdapter.toJson(writer, value.producerList)
        writer.name("castingList")
        listOfStringAdapter.toJson(writer, value.castingList)
        writer.endObject()
    }
}
