/*
 * Moshi adapter that reads and writes KatzError JSON objects field by field. fromJson matches each
 * key against a fixed options table, hands the value to a per-type adapter taken from the Moshi
 * instance, and records in a bit mask whether needCheck was present. If it was, the data class
 * constructor is called directly; otherwise the synthetic defaults constructor is looked up
 * reflectively once, cached, and invoked so needCheck takes its declared default. toJson writes
 * the six fields in one fixed order.
 */
package com.kakao.tv.player.model.error

import com.kakao.tv.player.model.AdditionalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KatzErrorJsonAdapter(moshi: Moshi) : JsonAdapter<KatzError>() {
    /**
     * Name order fixes the indices selectName returns, so reordering this list changes which
     * branch in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "checkUrl", "additionalInfo", "metaUrl", "needCheck")
    /**
     * Also reused for checkUrl and metaUrl, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?> = moshi.adapter(AdditionalInfo::class.java, emptySet(), "additionalInfo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "needCheck")

    @Volatile
    private var constructorRef: Constructor<KatzError>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzError)"
    }

    override fun fromJson(reader: JsonReader): KatzError? {
        // All bits start set; bit 5 (0x20) stands for needCheck and is cleared once that key is
        // read, meaning its default is not needed.
        var mask0 = -1
        var code: String? = null
        var message: String? = null
        var checkUrl: String? = null
        var additionalInfo: AdditionalInfo? = null
        var metaUrl: String? = null
        // This false is never what fills the property when the key is absent: the defaults
        // constructor ignores the passed value while bit 5 is still set.
        var needCheck: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // An explicit JSON null for message fails here; an absent message fails later
                    // as a missing property.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> checkUrl = nullableStringAdapter.fromJson(reader)
                3 -> additionalInfo = nullableAdditionalInfoAdapter.fromJson(reader)
                4 -> metaUrl = nullableStringAdapter.fromJson(reader)
                5 -> {
                    needCheck = booleanAdapter.fromJson(reader)
                    // needCheck may be omitted, but an explicit null is rejected.
                    if (needCheck == null) {
                        throw Util.unexpectedNull("needCheck", "needCheck", reader)
                    }
                    // 0x20.inv() is all ones except bit 5, so -1 becomes 0xffffffdf.
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // True only when needCheck was read: -1 with bit 5 cleared is 0xffffffdf, so every
        // argument is known and no reflection is needed.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with reflection defaults are set, invoke the constructor directly
            if (message == null) {
                throw Util.missingProperty("message", "message", reader)
            }
            return KatzError(code, message, checkUrl, additionalInfo, metaUrl, needCheck!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<KatzError> = this.constructorRef ?:
                    KatzError::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, AdditionalInfo::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask here is still -1, telling the synthetic constructor to use needCheck's
            // default; the trailing null fills the marker parameter.
            val result = localConstructor.newInstance(
                    code,
                    message ?: throw Util.missingProperty("message", "message", reader),
                    checkUrl,
                    additionalInfo,
                    metaUrl,
                    needCheck,
                    mask0,
                    null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: KatzError?) {
        if (value == null) {
            // A null KatzError is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table.
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("checkUrl")
        nullableStringAdapter.toJson(writer, value.checkUrl)
        writer.name("additionalInfo")
        nullableAdditionalInfoAdapter.toJson(writer, value.additionalInfo)
        writer.name("metaUrl")
        nullableStringAdapter.toJson(writer, value.metaUrl)
        writer.name("needCheck")
        booleanAdapter.toJson(writer, value.needCheck)
        writer.endObject()
    }
}
