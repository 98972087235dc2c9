/*
 * Converts PlusFriendProfileImage to and from a JSON object whose only known key is small_url,
 * skipping every other key. A bitmask records whether small_url was seen. If it was, the
 * constructor gets the value directly; otherwise a reflectively found defaults constructor applies
 * the declared default. That constructor is cached after its first lookup.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PlusFriendProfileImageJsonAdapter(moshi: Moshi) : JsonAdapter<PlusFriendProfileImage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("small_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "profileImageUrl")

    @Volatile
    private var constructorRef: Constructor<PlusFriendProfileImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlusFriendProfileImage)"

    override fun fromJson(reader: JsonReader): PlusFriendProfileImage {
        var profileImageUrl: String? = null
        // 0.inv() is -1, with every bit set; reading small_url clears bit 0, giving -2.
        var mask0 = 0.inv()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it yields
                    // null just as a missing key does through the default.
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            PlusFriendProfileImage(
                profileImageUrl
            )
        } else {
            val localConstructor = constructorRef ?: PlusFriendProfileImage::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // Here the mask is -1, which tells the defaults constructor to ignore the null
            // argument and use the field default.
            localConstructor.newInstance(profileImageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlusFriendProfileImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small_url")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }
}
