/*
 * Converts ProhibitWord values to and from a JSON object with status, ts and data keys. Each field
 * goes through its own Moshi adapter, and those adapters are built once in the constructor.
 * Reading accepts the keys in any order and skips unknown ones, then builds the object after the
 * closing brace. Writing emits the keys in a fixed order.
 */
package com.kakao.playball.domain.model.words

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ProhibitWord to / from Json.
 */
class ProhibitWordJsonAdapter(moshi: Moshi) : JsonAdapter<ProhibitWord>() {
    /**
     * The order here fixes the indices that selectName returns: 0 is status, 1 is ts, 2 is data,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "ts", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ts")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        TypeUtil.newParameterizedType(List::class.java, String::class.java), emptySet(), "data"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProhibitWord)"
    }

    override fun fromJson(reader: JsonReader): ProhibitWord {
        var status: Int? = null
        var ts: Long? = null
        var data: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once. A repeated key keeps its
                // last value.
                0 -> status = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                1 -> ts = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ts", "ts", reader)
                2 -> data = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys absent from the object throws missingProperty here, so all are
        // required.
        return ProhibitWord(
            status = status ?: throw JsonUtil.missingProperty("status", "status", reader),
            ts = ts ?: throw JsonUtil.missingProperty("ts", "ts", reader),
            data = data ?: throw JsonUtil.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, word: ProhibitWord?) {
        // Null input is rejected, so callers that need null output wrap this adapter with
        // nullSafe().
        word ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, word.status)
        writer.name("ts")
        longAdapter.toJson(writer, word.ts)
        writer.name("data")
        listOfStringAdapter.toJson(writer, word.data)
        writer.endObject()
    }
}
