/*
 * Converts ShareData to and from a JSON object with the keys url and title, handing each value to
 * a String adapter taken from the Moshi instance. Reading needs url present and non-null, while
 * title may be absent or null; writing emits both keys in a fixed order.
 */
package com.kakao.playball.domain.model.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ShareDataJsonAdapter(moshi: Moshi) : JsonAdapter<ShareData>() {
    /**
     * Options pre-encodes the key names so selectName returns 0 for url, 1 for title, or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(ShareData)"

    override fun fromJson(reader: JsonReader): ShareData {
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url stops reading here with unexpectedNull, before the
                // missing-property check is reached.
                0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays
                    // aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If url never appeared, missingProperty is thrown; an absent title is passed as null.
        return ShareData(url ?: throw missingProperty("url", "url", reader), title
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareData?) {
        if (value == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        // A null title is handed to the writer, which by Moshi's default drops the name and value
        // unless serializeNulls is set.
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
