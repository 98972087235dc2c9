/*
 * Maps DefaultImages to and from a JSON object holding one list of strings under
 * "userDefaultProfileImageList". fromJson uses a one-bit mask to choose a constructor. It calls
 * the primary constructor when the key was read, and the cached reflective default-arguments
 * constructor when it was absent.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class DefaultImagesJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultImages>() {
    /**
     * Looked up once and reused; a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DefaultImages>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("userDefaultProfileImageList")

    /**
     * Non-null list adapter; fromJson turns a null result into an error.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "userDefaultProfileImageList")

    override fun toString(): String = "GeneratedJsonAdapter(DefaultImages)"

    override fun fromJson(reader: JsonReader): DefaultImages {
        reader.beginObject()
        // A bit stays set for each defaulted property missing from the JSON.
        var mask0 = -1
        var userDefaultProfileImageList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of falling back to the default, which only an
                    // absent key gets.
                    userDefaultProfileImageList = listOfStringAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty("userDefaultProfileImageList",
                                    "userDefaultProfileImageList", reader)
                    mask0 = mask0 and 1.inv()
                }
            // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was read with a non-null list, so the cast cannot fail.
        if (mask0 == -2) {
            return DefaultImages(
                    userDefaultProfileImageList = userDefaultProfileImageList as List<String>
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<DefaultImages> = this.constructorRef
                ?: DefaultImages::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Here mask0 is -1: bit 0 set makes the constructor ignore the null list and build the
        // declared default.
        return localConstructor.newInstance(userDefaultProfileImageList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DefaultImages?) {
        // Fails fast on null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userDefaultProfileImageList")
        listOfStringAdapter.toJson(writer, value.userDefaultProfileImageList)
        writer.endObject()
    }
}
