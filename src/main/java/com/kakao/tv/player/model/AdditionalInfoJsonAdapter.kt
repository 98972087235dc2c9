/*
 * Converts AdditionalInfo to and from a JSON object with one optional key, url. fromJson records
 * in a bit mask whether url appeared. If it did, the data class constructor is called directly; if
 * not, the synthetic default-argument constructor is found by reflection, cached, and told to use
 * the declared default. toJson always writes url, even when it is null.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for the Kotlin data class AdditionalInfo
 */
class AdditionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalInfo>() {
    @Volatile
    private var constructorRef: Constructor<AdditionalInfo>? = null

    private val options =
        JsonReader.Options.of("url")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(AdditionalInfo)"

    override fun fromJson(reader: JsonReader): AdditionalInfo {
        var url: String? = null
        // A cleared bit marks a property read from JSON; set bits take the constructor default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 0 cleared is -2, meaning url was present in the JSON, even if its value was
        // null.
        if (mask == -2) {
            return AdditionalInfo(
                url
            )
        }
        val localConstructor = constructorRef
            ?: AdditionalInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the synthetic constructor's marker parameter; with mask -1, bit
        // 0 is set, so url takes its default.
        return localConstructor.newInstance(url, mask, null)
    }

    override fun toJson(writer: JsonWriter, info: AdditionalInfo?) {
        if (info == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, info.url)
        writer.endObject()
    }
}
