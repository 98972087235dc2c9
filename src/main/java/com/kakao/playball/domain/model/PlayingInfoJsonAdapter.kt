/*
 * Converts PlayingInfo to and from a JSON object with code, message, checkUrl, needCheck and
 * additionalInfo. additionalInfo is read and written by whatever adapter Moshi supplies for the
 * player library's AdditionalInfo type. fromJson walks the object once and clears one bitmask bit
 * per recognised key. It picks the direct constructor only when all five keys appeared; otherwise
 * it falls back to the defaults constructor kept in constructorRef.
 */
package com.kakao.playball.domain.model

import com.kakao.tv.player.model.AdditionalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class PlayingInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayingInfo>() {

    /**
     * Position in this list fixes the branch numbers and bit positions: code 0, message 1,
     * checkUrl 2, needCheck 3, additionalInfo 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "checkUrl", "needCheck", "additionalInfo")

    /**
     * One nullable String adapter serves code, message and checkUrl alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "needCheck")

    private val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?> = moshi.adapter(AdditionalInfo::class.java, emptySet(), "additionalInfo")

    @Volatile
    private var constructorRef: Constructor<PlayingInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlayingInfo)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PlayingInfo {
        var mask0: Int
        var needCheck: Boolean?
        var code: String? = null
        var message: String? = null
        var checkUrl: String? = null
        var additionalInfo: AdditionalInfo? = null
        // needCheck starts as false only so a primitive can be passed on the reflective path;
        // while its bit stays set, the class uses its own default, not this value.
        needCheck = false
        mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and unknown keys are skipped along with their values; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    {
                        code = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                1 ->
                    {
                        message = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                2 ->
                    {
                        checkUrl = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                3 -> {
                    needCheck = booleanAdapter.fromJson(reader)
                    // Only needCheck rejects an explicit null, because its constructor parameter
                    // is a non-null Boolean; the other four keys accept null.
                    if (needCheck == null) {
                        throw JsonUtil.unexpectedNull("needCheck", "needCheck", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                    {
                        additionalInfo = nullableAdditionalInfoAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
            }
        }
        reader.endObject()
        // For example, JSON with only code and needCheck clears bits 0 and 3, giving 0xfffffff6,
        // so message, checkUrl and additionalInfo take their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present except the last synthetic one, use the fast path.
            return PlayingInfo(code, message, checkUrl, needCheck as Boolean, additionalInfo)
        } else {
            val localConstructor: Constructor<PlayingInfo>? = this.constructorRef
            return (localConstructor ?: PlayingInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, AdditionalInfo::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(code, message, checkUrl, needCheck, additionalInfo, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PlayingInfo?) {
        // A null value throws; callers that must write null wrap the adapter in nullSafe(), as the
        // message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("checkUrl")
        nullableStringAdapter.toJson(writer, value.checkUrl)
        writer.name("needCheck")
        booleanAdapter.toJson(writer, value.needCheck)
        writer.name("additionalInfo")
        nullableAdditionalInfoAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }
}
