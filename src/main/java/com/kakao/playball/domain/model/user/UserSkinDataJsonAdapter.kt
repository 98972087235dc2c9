/*
 * Reads and writes UserSkinData as a JSON object with one optional key, "profileImageUrl".
 * fromJson records in a bit mask whether that key appeared. If it did, fromJson calls the ordinary
 * constructor; if not, it calls a reflective constructor that lets the class fill in its default.
 * toJson always writes the key, and the reflective constructor is looked up once and kept in
 * constructorRef.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class UserSkinDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserSkinData>() {
    /**
     * Filled on first use and volatile so other threads see the stored constructor; if two threads
     * race, both look it up and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<UserSkinData>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("profileImageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profileImageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(UserSkinData)"

    override fun fromJson(reader: JsonReader): UserSkinData {
        reader.beginObject()
        // A bit stays set for each defaulted property missing from the JSON.
        var mask0 = -1
        var profileImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning the key was read.
        if (mask0 == -2) {
            return UserSkinData(
                profileImageUrl = profileImageUrl
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<UserSkinData> = this.constructorRef
            ?: UserSkinData::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 0 tells the constructor to ignore the null passed for
        // profileImageUrl and use the declared default.
        return localConstructor.newInstance(profileImageUrl, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UserSkinData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }
}
