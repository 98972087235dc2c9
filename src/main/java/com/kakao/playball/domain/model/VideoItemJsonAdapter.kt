/*
 * Converts VideoItem to and from a JSON object with ten keys: three Long ids, two nullable
 * strings, nested channel, clip and live values, and two Boolean flags. Nested values go through
 * the adapters Moshi returns for their classes, so those adapters' rules apply inside each value.
 * fromJson reads keys in any order and clears one bitmask bit per key. It takes the direct
 * constructor only when all ten keys were present; otherwise the defaults constructor cached in
 * constructorRef fills in the missing ones. toJson writes every key in the options order.
 */
package com.kakao.playball.domain.model

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.Clip
import com.kakao.playball.domain.model.live.Live
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class VideoItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoItem>() {

    /**
     * Position in this list is both the branch number in fromJson and the bitmask bit: id is bit 0
     * and isFullVod is bit 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "channelId", "liveId", "displayTitle", "createTime", "channel", "clip", "live", "canShowFanRanking", "isFullVod")

    /**
     * id, channelId and liveId all share this primitive Long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayTitle")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java, emptySet(), "channel")

    private val nullableClipAdapter: JsonAdapter<Clip?> = moshi.adapter(Clip::class.java, emptySet(), "clip")

    private val nullableLiveAdapter: JsonAdapter<Live?> = moshi.adapter(Live::class.java, emptySet(), "live")

    /**
     * Shared by canShowFanRanking and isFullVod.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canShowFanRanking")

    @Volatile
    private var constructorRef: Constructor<VideoItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoItem)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VideoItem {
        var mask0: Int
        var id: Long?
        var channelId: Long?
        var liveId: Long?
        var displayTitle: String? = null
        var createTime: String? = null
        var channel: Channel? = null
        var clip: Clip? = null
        var live: Live? = null
        var canShowFanRanking: Boolean?
        var isFullVod: Boolean?
        id = 0L
        channelId = 0L
        liveId = 0L
        canShowFanRanking = false
        isFullVod = false
        mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // Each primitive field throws unexpectedNull on an explicit JSON null: a
                    // missing key can fall back to a default, but a null cannot be stored in a
                    // Long or Boolean.
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelId = longAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw JsonUtil.unexpectedNull("channelId", "channelId", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    liveId = longAdapter.fromJson(reader)
                    if (liveId == null) {
                        throw JsonUtil.unexpectedNull("liveId", "liveId", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 ->
                    {
                        // Strings and nested values accept null and simply clear their bit, so an
                        // explicit null overrides any default the class declares.
                        displayTitle = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                4 ->
                    {
                        createTime = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                5 ->
                    {
                        channel = nullableChannelAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                6 ->
                    {
                        clip = nullableClipAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                7 ->
                    {
                        live = nullableLiveAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                8 -> {
                    canShowFanRanking = booleanAdapter.fromJson(reader)
                    if (canShowFanRanking == null) {
                        throw JsonUtil.unexpectedNull("canShowFanRanking", "canShowFanRanking", reader)
                    }

                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isFullVod = booleanAdapter.fromJson(reader)
                    if (isFullVod == null) {
                        throw JsonUtil.unexpectedNull("isFullVod", "isFullVod", reader)
                    }

                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all ten bits gives 0xfffffc00. For example, a body missing only "isFullVod"
        // leaves bit 9 set, mask0 is 0xfffffe00, and the reflective branch runs.
        if (mask0 == 0xfffffc00.toInt()) {
            return VideoItem(id as Long, channelId as Long, liveId as Long, displayTitle, createTime, channel, clip, live, canShowFanRanking as Boolean, isFullVod as Boolean)
        } else {
            val localConstructor: Constructor<VideoItem>? = this.constructorRef
            // Parameter types must match the declared constructor exactly: primitive long and
            // boolean for the ids and flags, then the Int mask and the marker. newInstance passes
            // null for the marker.
            return (localConstructor ?: VideoItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, Channel::class.java, Clip::class.java, Live::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(id, channelId, liveId, displayTitle, createTime, channel, clip, live, canShowFanRanking, isFullVod, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VideoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list. Nulls are passed to the
        // writer, whose serializeNulls setting decides whether those keys appear.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("liveId")
        longAdapter.toJson(writer, value.liveId)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value.displayTitle)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("clip")
        nullableClipAdapter.toJson(writer, value.clip)
        writer.name("live")
        nullableLiveAdapter.toJson(writer, value.live)
        writer.name("canShowFanRanking")
        booleanAdapter.toJson(writer, value.canShowFanRanking)
        writer.name("isFullVod")
        booleanAdapter.toJson(writer, value.isFullVod)
        writer.endObject()
    }
}
