/*
 * Converts ErrorModel to and from a JSON object with nullable "code" and "message" keys through
 * Moshi. fromJson records which keys it saw in a bitmask. It then calls the two-argument
 * constructor directly, or, when a key is missing, the reflective defaults constructor cached in
 * constructorRef. toJson hands both keys to the writer in a fixed order.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ErrorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorModel>() {

    /**
     * selectName returns 0 for "code", 1 for "message" and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ErrorModel>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ErrorModel {
        var code: String? = null
        var message: String? = null

        // Every bit starts set. Reading "code" clears bit 0 and reading "message" clears bit 1, so
        // a bit still set marks a parameter left to its Kotlin default. Reading both gives -4,
        // i.e. 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            return ErrorModel(code, message)
        } else {
            val localConstructor: Constructor<ErrorModel>? = this.constructorRef
            return (localConstructor ?: ErrorModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }).newInstance(code, message, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(ErrorModel)"
}
