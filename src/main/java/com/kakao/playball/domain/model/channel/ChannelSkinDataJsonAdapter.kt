/*
 * Converts ChannelSkinData, made of two nullable image URL strings, to and from JSON with Moshi.
 * fromJson reads both keys through one shared string adapter and tracks in a bit mask which keys
 * appeared. If both keys appear it calls the two-argument constructor; otherwise it uses a cached
 * reflective constructor that fills in the class defaults for the absent ones.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * JSON Adapter
 */
class ChannelSkinDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelSkinData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bannerImageUrl",
            "profileImageUrl")
    /**
     * One adapter serves both fields because they share the same type and annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bannerImageUrl")

    @Volatile
    private var constructorRef: Constructor<ChannelSkinData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChannelSkinData" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelSkinData {
        reader.beginObject()
        // Bit 0 tracks bannerImageUrl and bit 1 tracks profileImageUrl; a bit stays set while its
        // key is absent.
        var mask0 = -1
        var bannerImageUrl: String? = null
        var profileImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null clears the bit, so null is kept instead of the class
                    // default.
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. For example, JSON with only profileImageUrl gives
        // 0xfffffffe, so bannerImageUrl takes its default through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return ChannelSkinData(bannerImageUrl, profileImageUrl)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ChannelSkinData::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults; the null
            // fills the marker parameter.
            return localConstructor.newInstance(bannerImageUrl, profileImageUrl, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ChannelSkinData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerImageUrl")
        // Null URLs are passed on, and the writer's null setting decides whether they are emitted.
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }
}
