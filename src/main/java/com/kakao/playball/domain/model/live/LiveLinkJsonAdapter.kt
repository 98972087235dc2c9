/*
 * Converts between a JSON object and a LiveLink with Moshi, reading keys by index from a fixed
 * options table and recording in a bitmask which of the eight keys were present. Nested channel
 * and live objects are decoded by delegates that come from the Moshi instance passed in. When all
 * eight keys appear, the LiveLink constructor is called directly. Otherwise a reflective
 * default-argument constructor, cached in constructorRef, fills in defaults for the missing ones.
 * toJson writes the same eight keys in the same order.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.channel.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveLink>() {

    /**
     * The order here sets indices 0–7, which both the when branches and the mask bits in fromJson
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "liveId",
            "displayTitle",
            "channel",
            "live",
            "canShowFanRanking",
            "canAudioOnly",
            "canDonation")
    /**
     * Shared by id and displayTitle; fromJson rejects a JSON null for either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "liveId")
    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java,
            emptySet(), "channel")
    private val nullableLiveAdapter: JsonAdapter<Live?> = moshi.adapter(Live::class.java,
            emptySet(), "live")
    /**
     * Shared by canShowFanRanking and canDonation.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canShowFanRanking")
    private val nullableCanAudioOnlyAdapter: JsonAdapter<CanAudioOnly?> = moshi.adapter(CanAudioOnly::class.java,
            emptySet(), "canAudioOnly")

    @Volatile
    private var constructorRef: Constructor<LiveLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LiveLink)"

    /**
     * Reads one JSON object into a LiveLink. Each local starts at a placeholder that is used only
     * if the matching key was read, or if the constructor has no default for it.
     */
    override fun fromJson(reader: JsonReader): LiveLink {
        var id: String? = null
        var liveId = 0L
        var displayTitle: String? = null
        var channel: Channel? = null
        var live: Live? = null
        var canShowFanRanking = false
        var canAudioOnly: CanAudioOnly? = null
        var canDonation = false
        // Bit n is cleared when the key at options index n is read. Example: an object with only
        // "id" and "liveId" ends at -1 and ~1 and ~2 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped with its value, so extra fields never fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws through unexpectedNull, naming
                    // the property, the key and the reader's position.
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    liveId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("liveId",
                            "liveId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    displayTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("displayTitle",
                            "displayTitle", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    channel = nullableChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // A nested object is decoded by whichever Live adapter the Moshi instance
                    // resolved. A JSON null is kept as null.
                    live = nullableLiveAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    canShowFanRanking = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canShowFanRanking",
                            "canShowFanRanking", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    canAudioOnly = nullableCanAudioOnlyAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    canDonation = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canDonation",
                            "canDonation", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every key was read. Only then are id
        // and displayTitle sure to be non-null for the casts below.
        if (mask0 == -256) {
            return LiveLink(
                    id as String,
                    liveId,
                    displayTitle as String,
                    channel,
                    live,
                    canShowFanRanking,
                    canAudioOnly,
                    canDonation
            )
        } else {
            // Example: missing only "canDonation" leaves bit 7 set, so mask0 is -128. The
            // synthetic constructor then takes its own default for canDonation instead of the
            // placeholder false.
            val localConstructor = this.constructorRef ?:
                    LiveLink::class.java.getDeclaredConstructor(String::class.java,
                            java.lang.Long.TYPE,
                            String::class.java,
                            Channel::class.java,
                            Live::class.java,
                            java.lang.Boolean.TYPE,
                            CanAudioOnly::class.java,
                            java.lang.Boolean.TYPE,
                            Integer.TYPE,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // The mask goes in as the Int argument, and null fills the DefaultConstructorMarker
            // slot.
            return localConstructor.newInstance(
                    id,
                    liveId,
                    displayTitle,
                    channel,
                    live,
                    canShowFanRanking,
                    canAudioOnly,
                    canDonation,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null LiveLink is rejected, so callers writing null must use nullSafe(). Nullable channel,
     * live and canAudioOnly values are handed to their delegates even when null.
     */
    override fun toJson(writer: JsonWriter, value: LiveLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("liveId")
            longAdapter.toJson(writer, value.liveId)
            writer.name("displayTitle")
            stringAdapter.toJson(writer, value.displayTitle)
            writer.name("channel")
            nullableChannelAdapter.toJson(writer, value.channel)
            writer.name("live")
            nullableLiveAdapter.toJson(writer, value.live)
            writer.name("canShowFanRanking")
            booleanAdapter.toJson(writer, value.canShowFanRanking)
            writer.name("canAudioOnly")
            nullableCanAudioOnlyAdapter.toJson(writer, value.canAudioOnly)
            writer.name("canDonation")
            booleanAdapter.toJson(writer, value.canDonation)
            writer.endObject()
        }
    }
}
