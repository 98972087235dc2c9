/*
 * Converts ClipLink objects to and from JSON with Moshi, following the same scheme as the Clip
 * adapter. fromJson matches names against a fixed table and records which of the eight properties
 * appeared in a bit mask. It then chooses between the plain constructor and a cached reflective
 * call to ClipLink's default-argument constructor. Nested channel, clip and feedback objects are
 * handed to adapters obtained from the Moshi instance, so the nested Clip is parsed by whatever
 * adapter Moshi supplies for Clip.
 */
package com.kakao.tv.player.model.impression

import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ClipLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ClipLink>() {
    /**
     * The index of each name here is both its branch number and its mask bit in fromJson. For
     * example, feedbackData is index 7 and bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "channelId",
            "clipId",
            "displayTitle",
            "channel",
            "clip",
            "isFullVod",
            "feedbackData")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "displayTitle")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter<Channel?>(Channel::class.java,
            emptySet(),
            "channel")

    /**
     * The nested clip is read and written through this delegate, so its field rules, defaults and
     * errors come from that adapter rather than this one.
     */
    private val nullableClipAdapter: JsonAdapter<Clip?> = moshi.adapter<Clip?>(Clip::class.java,
            emptySet(), "clip")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isFullVod")

    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
            moshi.adapter<FeedbackData?>(FeedbackData::class.java, emptySet(), "feedbackData")

    @Volatile
    private var constructorRef: Constructor<ClipLink>? = null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(ClipLink)"
    }

    /**
     * A repeated name overwrites the earlier value, and unknown names are skipped together with
     * their values. A null for id, channelId, clipId or isFullVod fails instead of defaulting.
     */
    override fun fromJson(reader: JsonReader): ClipLink {
        var __id: Long = 0L
        // Bit n is cleared once property n has been read; bits still set select constructor defaults.
        var idMask = -0x1
        var __channelId: Long = 0L
        var __clipId: Long = 0L
        var __displayTitle: kotlin.String? = null
        var __channel: Channel? = null
        var __clip: Clip? = null
        var __isFullVod: Boolean = false
        var __feedbackData: FeedbackData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    __id = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
                    idMask = idMask and 0x00000001.inv()
                }
                1 -> {
                    __channelId = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("channelId", "channelId", reader)
                    idMask = idMask and 0x00000002.inv()
                }
                2 -> {
                    __clipId = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("clipId", "clipId", reader)
                    idMask = idMask and 0x00000004.inv()
                }
                3 -> {
                    __displayTitle = nullableStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00000008.inv()
                }
                4 -> {
                    // An explicit JSON null still clears bit 4 and is passed on as null. Only an
                    // absent name leaves the bit set for the constructor's default.
                    __channel = nullableChannelAdapter.fromJson(reader)
                    idMask = idMask and 0x00000010.inv()
                }
                5 -> {
                    __clip = nullableClipAdapter.fromJson(reader)
                    idMask = idMask and 0x00000020.inv()
                }
                6 -> {
                    __isFullVod = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("isFullVod", "isFullVod", reader)
                    idMask = idMask and 0x00000040.inv()
                }
                7 -> {
                    __feedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                    idMask = idMask and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // -0x100 is every bit set except the low eight, meaning all eight names were seen. If only
        // displayTitle is missing, bit 3 stays set, idMask is -0xF8, and the reflective path
        // applies the default displayTitle.
        return if (idMask == -0x100) {
            ClipLink(
                    id = __id,
                    channelId = __channelId,
                    clipId = __clipId,
                    displayTitle = __displayTitle,
                    channel = __channel,
                    clip = __clip,
                    isFullVod = __isFullVod,
                    feedbackData = __feedbackData
            )
        } else {
            // The parameter types must match ClipLink's primary constructor in order, followed by
            // the Int mask and the default-constructor marker. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = this.constructorRef
                    ?: ClipLink::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, String::class.java, Channel::class.java, Clip::class.java, Boolean::class.javaPrimitiveType!!, FeedbackData::class.java, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
                        }
            // Each still-set bit in idMask tells the constructor to use that parameter's default;
            // null fills the marker slot.
            localConstructor.newInstance(__id, __channelId, __clipId, __displayTitle, __channel,
                    __clip, __isFullVod,
                    __feedbackData, idMask, null)
        }
    }

    /**
     * Writes all eight properties in table order, sending nested objects through their delegates;
     * viewableImpressionUrl is not written. A null ClipLink is rejected unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ClipLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("clipId")
        longAdapter.toJson(writer, value.clipId)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value.displayTitle)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("clip")
        nullableClipAdapter.toJson(writer, value.clip)
        writer.name("isFullVod")
        booleanAdapter.toJson(writer, value.isFullVod)
        writer.name("feedbackData")
        nullableFeedbackDataAdapter.toJson(writer, value.feedbackData)
        writer.endObject()
    }
}
