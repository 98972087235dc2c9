/*
 * Reads and writes LiveAdditionalData as a JSON object with a single nullable chattingGroupId
 * string. fromJson clears bit 0 of mask when the key appears and then calls the direct
 * constructor. When the key is absent it uses the cached reflective mask constructor, which leaves
 * the field to its declared default.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class LiveAdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<LiveAdditionalData>() {
    private val options = JsonReader.Options.of("chattingGroupId")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "chattingGroupId")

    @Volatile
    private var constructorRef: Constructor<LiveAdditionalData>? = null

    override fun fromJson(reader: JsonReader): LiveAdditionalData {
         var chattingGroupId: String? = null
         var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null also clears the bit, so {"chattingGroupId":null} builds the
                    // object with null, while {} gives mask -1 and the default, and the two inputs
                    // can yield different values.
                    chattingGroupId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == (1 shl 0).inv()) {
            LiveAdditionalData(
                    chattingGroupId)
        } else {
            // The constructor is looked up once and kept in the volatile constructorRef, and the
            // trailing null passed below fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            val localConstructor = constructorRef
                    ?: LiveAdditionalData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            localConstructor.newInstance(
                    chattingGroupId,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveAdditionalData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chattingGroupId")
        // A null chattingGroupId is passed to the writer, which drops or keeps the key depending
        // on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.chattingGroupId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveAdditionalData)"
    }
}
