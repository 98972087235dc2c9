/*
 * Reads and writes PlusFriendProfileImage as a JSON object whose only recognised key, small_url,
 * maps to the url property. A one-bit mask records whether the key appeared and chooses between
 * the primary constructor and the synthetic one that applies url's declared default.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PlusFriendProfileImageJsonAdapter(moshi: Moshi) : JsonAdapter<PlusFriendProfileImage>() {
    /**
     * The JSON key differs from the Kotlin property name, so renaming either side requires
     * changing this table and the name written in toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "url")

    @Volatile
    private var constructorRef: Constructor<PlusFriendProfileImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlusFriendProfileImage)"

    override fun fromJson(reader: JsonReader): PlusFriendProfileImage {
        var url: String? = null
        // mask0 becomes -2 once small_url is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                url = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return PlusFriendProfileImage(
                    url
                 )
        } else {
            // The property was absent: the synthetic constructor fills in its default
            val localConstructor: Constructor<PlusFriendProfileImage> =
                    this.constructorRef ?:
                    PlusFriendProfileImage::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Bit 0 is still set on this path, so the constructor substitutes url's default and
            // ignores the null passed here.
            return localConstructor.newInstance(url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlusFriendProfileImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small_url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
