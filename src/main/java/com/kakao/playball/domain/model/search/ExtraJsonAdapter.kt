/*
 * Reads and writes Extra as a two-key JSON object through Moshi, using one string delegate for
 * both keys. fromJson accepts groupId and groupTitle in either order and skips other keys. It
 * builds the Extra only after the object is closed. toJson writes groupId, then groupTitle.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
    private val options = JsonReader.Options.of("groupId", "groupTitle")
    /**
     * One delegate serves both keys, since each holds a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Extra)"
    }

    override fun fromJson(reader: JsonReader): Extra {
        reader.beginObject()
        var groupId: String? = null
        var groupTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, for example {"groupId":null}, before
                    // any later key is read.
                    groupId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("groupId", "groupId", reader)
                }
                1 -> {
                    groupTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("groupTitle", "groupTitle", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so {"groupId":"a"} fails here because groupTitle is
        // absent.
        return Extra(groupId ?: throw JsonUtil.missingProperty("groupId", "groupId", reader),
                groupTitle ?: throw JsonUtil.missingProperty("groupTitle", "groupTitle", reader))
    }

    override fun toJson(writer: JsonWriter, extra: Extra?) {
        // Null input is refused; wrapping with nullSafe() allows nulls to be written.
        if (extra == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, extra.groupId)
        writer.name("groupTitle")
        stringAdapter.toJson(writer, extra.groupTitle)
        writer.endObject()
    }
}
