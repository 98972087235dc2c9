/*
 * Reads and writes ChannelSkinData as a JSON object with one optional profileImageUrl key, using
 * Moshi's String adapter for the value. fromJson records in a mask bit whether the key appeared.
 * When it did not, fromJson falls back to the reflective defaults constructor, cached in
 * constructorRef.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ChannelSkinDataJsonAdapter(
        moshi: Moshi) : JsonAdapter<ChannelSkinData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("profileImageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "profileImageUrl")

    @Volatile
    private var constructorRef: Constructor<ChannelSkinData>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelSkinData)"
    }

    /**
     * Other keys are skipped with their values. An explicit JSON null for profileImageUrl still
     * clears the bit, because the String adapter accepts null.
     */
    override fun fromJson(reader: JsonReader): ChannelSkinData {
        var profileImageUrl: String? = null

        // Each property read clears its bit; any bit left set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(
                            reader)

                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -2, so this branch means the key was present. An empty object
        // leaves mask at -1 and goes through the defaults constructor, which yields a null URL.
        return if (mask == -2) {
            ChannelSkinData(
                    profileImageUrl = profileImageUrl
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChannelSkinData> = this.constructorRef ?: ChannelSkinData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    profileImageUrl,
                    mask,
                    null)
        }
    }

    /**
     * A null value throws instead of being written. The single name is always passed to the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value: ChannelSkinData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)
        writer.endObject()
    }
}
