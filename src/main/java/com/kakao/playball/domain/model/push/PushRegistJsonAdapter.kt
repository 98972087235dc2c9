/*
 * Converts between a JSON object with status and expire keys and PushRegist through Moshi.
 * fromJson reads the keys in any order, skips unknown ones and clears one mask bit for each key it
 * sees. The mask then goes to a reflective default-arguments constructor that is cached in a
 * volatile field. toJson writes both keys, status first.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class PushRegistJsonAdapter(moshi: Moshi) : JsonAdapter<PushRegist>() {
    @Volatile
    private var constructorRef: Constructor<PushRegist>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("status", "expire")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "expire")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushRegist)"
    }

    override fun fromJson(reader: JsonReader): PushRegist {
        var status: String? = null
        // 0L is only a placeholder: if expire never appears, its mask bit stays set and the
        // constructor substitutes the declared default.
        var expire: Long? = 0L
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike expire, a JSON null is accepted here and still clears bit 0, so an
                    // explicit null status is kept as null rather than replaced by a default.
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // An explicit null is an error for expire, while an absent key is left to the
                    // mask.
                    expire = longAdapter.fromJson(reader)
                    if (expire == null) {
                        throw JsonUtil.unexpectedNull("expire", "expire", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name in place, so the name and then its value
                    // are skipped to keep the reader on the next pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == (1 shl 2).inv()) {
            val `status`: String? =status

            val `expire`: Long =expire!!

            PushRegist(`status`, `expire`)
        } else {
            var localConstructor: Constructor<PushRegist>? = this.constructorRef
            if (localConstructor == null) {
                // The signature matches Kotlin's default-arguments constructor for two parameters:
                // String, primitive long, int mask and the marker.
                localConstructor = PushRegist::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // expire is boxed here and unboxed by reflection into the long slot; the null last
            // argument fills the marker parameter.
            localConstructor.newInstance(status, expire, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PushRegist?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val nonNullValue : PushRegist = value
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, nonNullValue.status)

        writer.name("expire")
        longAdapter.toJson(writer, nonNullValue.expire)

        writer.endObject()
    }
}
