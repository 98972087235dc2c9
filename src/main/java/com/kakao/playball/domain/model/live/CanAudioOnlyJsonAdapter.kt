/*
 * Maps CanAudioOnly to a JSON object with the boolean keys hls and npp, both read and written
 * through one Boolean adapter. fromJson clears bit 0 or bit 1 of mask for each key it sees. With
 * both bits cleared it calls the constructor directly. Otherwise it passes the mask to a
 * reflectively found constructor, cached in constructorRef, so absent fields take their declared
 * defaults instead of the local false.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class CanAudioOnlyJsonAdapter(moshi: Moshi) : JsonAdapter<CanAudioOnly>() {
    private val options = JsonReader.Options.of("hls", "npp")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hls")

    @Volatile
    private var constructorRef: Constructor<CanAudioOnly>? = null

    override fun fromJson(reader: JsonReader): CanAudioOnly {
         // false is only a placeholder: when a key is absent its bit stays set and the mask
         // constructor replaces this value with the parameter's default.
         var hls = false
         var npp = false
         var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Booleans are non-null, so an explicit JSON null fails with unexpectedNull
                    // rather than falling back to a default.
                    hls = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hls", "hls", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    npp = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("npp", "npp", reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every field was present
        return if (mask == 3.inv()) {
            CanAudioOnly(
                    hls,
                    npp)
        } else {
            // Example: {"hls":true} gives mask -1 and ~1 = -2, not -4, so this branch runs with
            // hls true and the bit for npp still set.
            val localConstructor = constructorRef
                    ?: CanAudioOnly::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            localConstructor.newInstance(
                    hls,
                    npp,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CanAudioOnly?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hls")
        booleanAdapter.toJson(writer, value.hls)
        writer.name("npp")
        booleanAdapter.toJson(writer, value.npp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CanAudioOnly)"
    }
}
