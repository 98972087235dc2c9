/*
 * Converts DrmInfo to and from a JSON object with keys token, licenseUrl and provider. token is
 * required and may not be null, licenseUrl may be null or absent, and provider may be absent but
 * not null. fromJson clears one mask bit for each defaulted property it reads. It then calls the
 * data class constructor directly, or, if any default is needed, the reflectively found synthetic
 * constructor, which applies defaults for the set bits. toJson always writes all three keys.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for the Kotlin data class DrmInfo
 */
class DrmInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmInfo>() {
    @Volatile
    private var constructorRef: Constructor<DrmInfo>? = null

    private val options =
        JsonReader.Options.of("token", "licenseUrl", "provider")
    /**
     * This adapter rejects null, so it serves token and provider, while licenseUrl uses the
     * nullable one.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "licenseUrl")

    override fun toString(): String = "GeneratedJsonAdapter(DrmInfo)"

    override fun fromJson(reader: JsonReader): DrmInfo {
        var token: String? = null
        var licenseUrl: String? = null
        var provider: String? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                1 -> {
                    licenseUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for licenseUrl and bit 2 for provider; token has no default, so
                    // bit 0 is never cleared.
                    mask = mask and 2.inv()
                }
                2 -> {
                    provider = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "provider",
                            "provider",
                            reader
                        )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 1 and 2 cleared is -7, meaning both defaulted keys were read. provider
        // cannot be null here, because its bit is cleared only after a non-null read. For example,
        // if only licenseUrl is present the mask is -3, and the reflective path is taken.
        if (mask == -7) {
            return DrmInfo(
                token ?: throw Util.missingProperty("token", "token", reader),
                licenseUrl,
                provider as String
            )
        }
        val localConstructor = constructorRef
            ?: DrmInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Any set bit makes the constructor use the default, so a missing provider becomes
        // "syrinia" and a missing licenseUrl becomes null.
        return localConstructor.newInstance(
            token ?: throw Util.missingProperty("token", "token", reader),
            licenseUrl,
            provider,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, info: DrmInfo?) {
        if (info == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, info.token)
        writer.name("licenseUrl")
        nullableStringAdapter.toJson(writer, info.licenseUrl)
        writer.name("provider")
        stringAdapter.toJson(writer, info.provider)
        writer.endObject()
    }
}
