/*
 * Moshi adapter for Migration that reads the optional code and message strings from a JSON object
 * and writes both back in that order. An absent key leaves its mask bit set. That sends
 * construction through a cached reflective constructor, which applies the default for each missing
 * field.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class MigrationJsonAdapter(moshi: Moshi) : JsonAdapter<Migration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * One nullable string adapter serves both code and message because they share a type; JSON
     * nulls are accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<Migration>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Migration)"
    }

    override fun fromJson(reader: JsonReader): Migration {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            // Keys other than code and message return -1 and are skipped together with their
            // values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv().toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv().toInt()
                }
            }
        }
        reader.endObject()
        // With both bits cleared the mask is -1 & ~0x3 = -4; JSON holding only code leaves it at
        // -2, so message gets its default through the reflective constructor.
        if (mask == -0x4.toInt()) {
            return Migration(
                code,
                message
            )
        } else {
            // Looked up when first needed and then cached; the trailing int and marker parameters
            // belong to Kotlin's synthetic default-argument constructor.
            val localConstructor: Constructor<Migration>? = constructorRef
                ?: Migration::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor!!.newInstance(code, message, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Migration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
