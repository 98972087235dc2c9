/*
 * Converts between JSON objects and LiveLink values through Moshi, reading the three Long ids with
 * one shared adapter and the title, channel and live through nullable adapters obtained once from
 * the given Moshi. fromJson records which of the six keys appeared in a bit mask. When all six are
 * present it calls the constructor directly; otherwise it calls a cached reflective constructor
 * that applies LiveLink's defaults for the missing keys. toJson writes all six keys in option
 * order.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveLink>() {
    /**
     * Option index i matches bit i of mask0 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "channelId",
        "liveId",
        "displayTitle",
        "channel",
        "live"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayTitle")
    private val nullableChannelAdapter: JsonAdapter<Channel?> =
        moshi.adapter(Channel::class.java, emptySet(), "channel")
    /**
     * The nested live object is decoded by whatever adapter Moshi resolves for Live.
     */
    private val nullableLiveAdapter: JsonAdapter<Live?> =
        moshi.adapter(Live::class.java, emptySet(), "live")
    /**
     * Filled on the first read that misses a key and reused afterwards; volatile so a stored
     * reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LiveLink>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveLink)"
    }
    override fun fromJson(reader: JsonReader): LiveLink {
        var id = 0L
        var channelId = 0L
        var liveId = 0L
        var displayTitle: String? = null
        var channel: Channel? = null
        var live: Live? = null
        // Bits 0 to 5 start set and are cleared as id, channelId, liveId, displayTitle, channel
        // and live are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws Moshi's JsonDataException, whereas an absent id
                    // keeps bit 0 set so the default 0L applies.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    liveId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveId", "liveId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null clears the bit, so null is passed directly instead of
                    // through the default.
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    channel = nullableChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    live = nullableLiveAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means bits 0 to 5 are all clear. For example, {"id":5,"live":null} leaves
        // mask0 = 0xffffffde, so channelId, liveId, displayTitle and channel take their defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            val instance = LiveLink(
                id = id,
                channelId = channelId,
                liveId = liveId,
                displayTitle = displayTitle,
                channel = channel,
                live = live
            )
            return instance
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // The types must match LiveLink's six properties in order, followed by the int
                // mask and the marker Kotlin adds for default arguments.
                constructor = LiveLink::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Channel::class.java,
                    Live::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            @Suppress("UNCHECKED_CAST")
            val instance = constructor!!.newInstance(
                id,
                channelId,
                liveId,
                displayTitle,
                channel,
                live,
                mask0,
                null
            ) as LiveLink
            return instance
        }
    }

    @Suppress("unused", "ktlint")
    override fun toJson(writer: JsonWriter, value: LiveLink?) {
        // Wrapping with nullSafe() is needed to write a null LiveLink as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("liveId")
        longAdapter.toJson(writer, value.liveId)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value.displayTitle)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("live")
        nullableLiveAdapter.toJson(writer, value.live)
        writer.endObject()
    }
}
