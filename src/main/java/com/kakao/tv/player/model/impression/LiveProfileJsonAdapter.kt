/*
 * Reads and writes LiveProfile as a JSON object with integer keys "width" and "height", using
 * Moshi's Int adapter for both. Reading records in a bitmask which keys appeared. When both
 * appear, the constructor is called directly; otherwise a reflectively found Kotlin defaults
 * constructor receives the mask, so absent fields take their declared defaults. That constructor
 * is cached after its first lookup.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LiveProfile>() {

    /**
     * Order matters: selectName returns 0 for width and 1 for height, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "width")

    /**
     * Cached defaults constructor; if threads race, the lookup only runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<LiveProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveProfile)"

    override fun fromJson(reader: JsonReader): LiveProfile {
        var width: Int? = 0
        var height: Int? = 0
        // All bits set means every field is still missing, and each key read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("width", "width", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    height = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("height", "height", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -4. With only width read, the mask is -2, which leaves bit 1 set
        // so height uses its default.
        return if (mask0 == -4) {
            LiveProfile(
                width!!,
                height!!
            )
        } else {
            val localConstructor = constructorRef ?: LiveProfile::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            localConstructor.newInstance(width, height, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
