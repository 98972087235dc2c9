/*
 * Converts LiveAdditionalData to and from JSON with Moshi. Reading takes only the chattingGroupId
 * key and skips any other. A one-bit mask records whether that key was seen and chooses between
 * the plain constructor and a cached default-filling one. Writing names chattingGroupId and hands
 * its value, null or not, to the String adapter.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class LiveAdditionalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveAdditionalData>() {

    /**
     * Resolved on the first read that lacks the key, then reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<LiveAdditionalData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "chattingGroupId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "chattingGroupId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LiveAdditionalData)"

    override fun fromJson(reader: JsonReader): LiveAdditionalData {
        reader.beginObject()

        // -1 has every bit set, and seeing the key clears bit 1 to give -2, the value the fast
        // path checks.
        var mask = -1
        var chattingGroupId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chattingGroupId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present, so no defaults are needed
        if (mask == -2) {
            return LiveAdditionalData(
                chattingGroupId = chattingGroupId
            )
        }

        // Otherwise use the synthetic constructor that fills in the defaults for missing fields
        val constructor = constructorRef ?: LiveAdditionalData::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // With the key absent the mask stays -1, so the default-filling constructor applies the
        // property's default of null.
        return constructor.newInstance(chattingGroupId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LiveAdditionalData?) {
        // Null values are rejected here, and callers that need them wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("chattingGroupId")
        nullableStringAdapter.toJson(
            writer,
            value.chattingGroupId
        )

        writer.endObject()
    }
}
