/*
 * Maps ChannelCover to and from a JSON object holding one key, coverImageUrl. fromJson uses a
 * single mask bit. If the key was read, it calls the constructor directly; otherwise it passes the
 * mask to the cached default-argument constructor so the declared default applies. toJson always
 * writes the key.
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
internal class ChannelCoverJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelCover>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coverImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "coverImageUrl")

    @Volatile
    private var constructorRef: Constructor<ChannelCover>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChannelCover)"

    override fun fromJson(reader: JsonReader): ChannelCover {
        var coverImageUrl: String? = null
        // A cleared bit marks the property as read from JSON; a set bit falls back to the default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                val temp = stringAdapter.fromJson(reader)
                // An explicit null throws, whereas an absent key falls back to the default.
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("coverImageUrl", "coverImageUrl", reader)
                }
                coverImageUrl = temp
                mask = mask and 0xfffffffe.toInt()
            }
            }
        }
        reader.endObject()
        // Only bit 0 is in use, so 0xFFFFFFFE means the key was read; an empty object keeps mask
        // -1 and takes the reflective branch.
        if (mask == 0xfffffffe.toInt()) {
            return ChannelCover(
			            coverImageUrl = coverImageUrl!!)
        } else {
            val localConstructor = this.constructorRef
            // The parameter list is the String, the Int mask and the marker; the result is cached
            // in constructorRef for later reads.
            val constructor: Constructor<ChannelCover> =
                    localConstructor ?: ChannelCover::class.java.getDeclaredConstructor(String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            return constructor.newInstance(
			            coverImageUrl,
			            mask, null)
        }
    }

    /**
     * Throws for a null ChannelCover; a nullSafe() wrapper is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChannelCover?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coverImageUrl")
        stringAdapter.toJson(writer, value_.coverImageUrl)
        writer.endObject()
    }
}
