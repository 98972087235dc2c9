/*
 * Reads and writes IdentityVerification as a JSON object with a single boolean key, using Moshi's
 * Boolean adapter. fromJson records in a mask whether that key was present. It builds the object
 * directly when the key was there, and otherwise through a cached reflective constructor that
 * fills in the default.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class IdentityVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityVerification>() {

    private val options: JsonReader.Options = JsonReader.Options.of("identityVerification")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "identityVerification")

    @Volatile
    private var constructorRef: Constructor<IdentityVerification>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdentityVerification)"
    }

    override fun fromJson(reader: JsonReader): IdentityVerification {
        // Only a placeholder: when the key is absent this value is passed but replaced by the
        // default, because bit 0x1 stays set.
        var identityVerification: Boolean? = false
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected with a JsonDataException rather than stored.
                    identityVerification = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "identityVerification",
                            "identityVerification",
                            reader
                        )
                    mask = mask and 0x1.inv().toInt()
                }
            }
        }
        reader.endObject()
        // -0x2 is -1 with only bit 0x1 cleared, so {"identityVerification":true} calls the
        // constructor directly, while {} keeps the mask at -1 and uses the reflective path.
        if (mask == -0x2.toInt()) {
            return IdentityVerification(identityVerification!!)
        } else {
            // The constructor is looked up once and cached in constructorRef for later calls.
            val localConstructor: Constructor<IdentityVerification>? = constructorRef
                ?: IdentityVerification::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor!!.newInstance(identityVerification, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IdentityVerification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("identityVerification")
        booleanAdapter.toJson(writer, value.identityVerification)
        writer.endObject()
    }
}
