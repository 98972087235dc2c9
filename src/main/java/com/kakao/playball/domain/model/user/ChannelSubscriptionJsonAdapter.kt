/*
 * Converts between a JSON object and a ChannelSubscription, reading the keys channel, channelId,
 * setAlarm and id in any order. fromJson records in a bitmask which keys it has seen. If all four
 * were present it calls the ordinary constructor. Otherwise it looks up, once, a constructor that
 * takes that mask so that absent parameters get their declared defaults, and caches it in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.internal.Util
import com.kakao.playball.domain.model.channel.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ChannelSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelSubscription>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key. Index n must match
     * both its when branch and mask bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "channelId", "setAlarm",
            "id")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java,
            emptySet(), "channel")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "channelId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "setAlarm")

    /**
     * Caches the defaults-aware constructor. It is volatile so a lookup by one thread is visible
     * to others; two threads racing only repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelSubscription>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChannelSubscription)"

    override fun fromJson(reader: JsonReader): ChannelSubscription {
        reader.beginObject()
        var channel: Channel? = null
        var channelId: Long = 0L
        var setAlarm: Boolean = false
        var id: Long = 0L
        // All bits start set and reading a key clears its bit. A bit still set at the end means
        // that key was absent, so that parameter must take its default.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra payload
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // channel is the only field that accepts a JSON null. A null for any of the
                    // other three throws through unexpectedNull.
                    channel = this.nullableChannelAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    channelId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId",
                            "channelId", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    setAlarm = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setAlarm",
                            "setAlarm", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -16 is 0xFFFFFFF0, meaning the low four bits are cleared and every key was read. For
        // example, a payload missing only setAlarm ends with mask -1 - (1+2+8) = -12 and takes the
        // else branch.
        return if (mask == -16) {
            ChannelSubscription(
                    channel = channel,
                    channelId = channelId,
                    setAlarm = setAlarm,
                    id = id
            )
        } else {
            val localConstructor: Constructor<ChannelSubscription>? = this.constructorRef
            val constructorRef = localConstructor ?: ChannelSubscription::class.java.getDeclaredConstructor(Channel::class.java,
                    Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter. Arguments whose mask bit is still set
            // are replaced by the class's defaults, so the 0 and false placeholders never reach
            // the object.
            constructorRef.newInstance(channel, channelId, setAlarm, id,
                mask, null)
        }
    }

    /**
     * Keys are written even when their values equal the defaults. A null value throws here rather
     * than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChannelSubscription?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        this.nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("channelId")
        this.longAdapter.toJson(writer, value.channelId)
        writer.name("setAlarm")
        this.booleanAdapter.toJson(writer, value.setAlarm)
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
