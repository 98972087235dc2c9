/*
 * Maps CastItem to and from a JSON object with the keys imageUrl, characterName, type and name,
 * all through one shared String adapter. fromJson rejects a null for any key and clears one mask
 * bit per key it reads. When a key is absent, it falls back to the cached default-argument
 * constructor so CastItem's defaults fill the gaps. toJson always writes all four strings.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
internal class CastItemJsonAdapter(moshi: Moshi) : JsonAdapter<CastItem>() {
    /**
     * The position of each key here is both the selectName index and the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "characterName",
            "type", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "imageUrl")

    /**
     * Cached after the first incomplete object; volatile so the stored reference is visible across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<CastItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CastItem)"

    override fun fromJson(reader: JsonReader): CastItem {
        var imageUrl: String? = null
        var characterName: String? = null
        var type: String? = null
        var name: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // An unmatched key and its whole value, including nested objects, are discarded.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                val temp = stringAdapter.fromJson(reader)
                // Unlike a missing key, an explicit null is an error, since the property type is
                // non-null String.
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                imageUrl = temp
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                val temp = stringAdapter.fromJson(reader)
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("characterName", "characterName", reader)
                }
                characterName = temp
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                val temp = stringAdapter.fromJson(reader)
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("type", "type", reader)
                }
                type = temp
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                val temp = stringAdapter.fromJson(reader)
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("name", "name", reader)
                }
                name = temp
                mask = mask and 0xfffffff7.toInt()
            }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is reached only when all four keys were read, so each !! below refers to a
        // value already checked for null; repeated keys keep the last value.
        if (mask == 0xfffffff0.toInt()) {
            return CastItem(
			            imageUrl = imageUrl!!,
			            characterName = characterName!!,
			            type = type!!,
			            name = name!!)
        } else {
            val localConstructor = this.constructorRef
            // The lookup must list the four String parameters, then the Int mask and the marker,
            // matching the default-argument constructor's signature; a mismatch would throw
            // NoSuchMethodException.
            val constructor: Constructor<CastItem> =
                    localConstructor ?: CastItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            // Example: JSON with only name leaves mask 0xFFFFFFF7; bits 0 to 2 stay set, so
            // imageUrl, characterName and type take their defaults and the nulls passed for them
            // are ignored.
            return constructor.newInstance(
			            imageUrl,
			            characterName,
			            type,
			            name,
			            mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CastItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("characterName")
        stringAdapter.toJson(writer, value_.characterName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
