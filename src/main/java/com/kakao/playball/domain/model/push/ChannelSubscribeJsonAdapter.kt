/*
 * Converts ChannelSubscribe to and from a five-key JSON object through Moshi, with a long adapter
 * for channelId and one shared string adapter for the other four keys. fromJson accepts the keys
 * in any order and records which ones appeared in a bit mask. It then calls the primary
 * constructor, or, when some keys are absent, a default-arguments constructor found by reflection
 * and cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ChannelSubscribeJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelSubscribe>() {

    @Volatile
    private var constructorRef: Constructor<ChannelSubscribe>? = null

    /**
     * The order of this list sets the selectName indices 0 to 4, which the when branches use along
     * with the mask bits 1 to 16.
     */
    private val options = JsonReader.Options.of("channelId", "channelName", "profileImageUrl", "liveLinkId", "liveTitle")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "channelId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelName")

    override fun fromJson(reader: JsonReader): ChannelSubscribe? {
        // Zero is only a placeholder, so the reflective call can unbox a primitive long when
        // channelId is absent; the mask then selects the declared default instead.
        var channelId: Long? = 0L
        var channelName: String? = null
        var profileImageUrl: String? = null
        var liveLinkId: String? = null
        var liveTitle: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(this.options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A JSON null for these non-null properties throws instead of being stored, and a
                // repeated key overwrites the earlier value.
                channelId = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelId", "channelId", reader)
                mask = mask and 1.inv()
            }
            1 -> {
                channelName = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelName", "channelName", reader)
                mask = mask and 2.inv()
            }
            2 -> {
                profileImageUrl = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("profileImageUrl", "profileImageUrl", reader)
                mask = mask and 4.inv()
            }
            3 -> {
                liveLinkId = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liveLinkId", "liveLinkId", reader)
                mask = mask and 8.inv()
            }
            4 -> {
                liveTitle = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liveTitle", "liveTitle", reader)
                mask = mask and 16.inv()
            }
        }
        reader.endObject()
        // Every cleared bit marks a property read from JSON; when some are missing, the
        // synthetic default-arguments constructor fills them in.
        if (mask == -32) {
            // -32 is -1 with bits 1 to 16 cleared, so all five keys were read with non-null values
            // and the casts cannot fail.
            return ChannelSubscribe(channelId!!, channelName as String, profileImageUrl as String, liveLinkId as String, liveTitle as String)
        } else {
            val constructor = this.constructorRef ?: ChannelSubscribe::class.java.getDeclaredConstructor(java.lang.Long.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it!!
            }
            // Example: with only channelId and channelName present the mask is -1 & ~3 = -4, so
            // the last three properties take their defaults; the marker argument is null.
            val instance = constructor.newInstance(channelId, channelName, profileImageUrl, liveLinkId, liveTitle, mask, null)
            val subscribe: ChannelSubscribe? = instance!!
            return subscribe
        }
    }

    override fun toJson(writer: JsonWriter, subscribe: ChannelSubscribe?) {
        if (subscribe == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("channelId")
            this.longAdapter.toJson(writer, subscribe.channelId)
            writer.name("channelName")
            this.stringAdapter.toJson(writer, subscribe.channelName)
            writer.name("profileImageUrl")
            this.stringAdapter.toJson(writer, subscribe.profileImageUrl)
            writer.name("liveLinkId")
            this.stringAdapter.toJson(writer, subscribe.liveLinkId)
            writer.name("liveTitle")
            this.stringAdapter.toJson(writer, subscribe.liveTitle)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelSubscribe)"
}
