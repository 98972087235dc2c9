package com.kakao.playball.domain.model.clip

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ClipLink's constructor has nine parameters but only eight JSON names. Parameter 8 (isPlaying) is
 * never read, so it always takes its default, on the direct path by being left out and on the
 * reflective path by keeping its bit set.
 */
class ClipLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ClipLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "channelId",
            "displayTitle", "createTime", "channel", "clip", "feedbackData", "isFullVod")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "channelId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "createTime")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java,
            emptySet<Annotation>(), "channel")

    private val nullableClipAdapter: JsonAdapter<Clip?> = moshi.adapter(Clip::class.java,
            emptySet<Annotation>(), "clip")

    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> = moshi.adapter(FeedbackData::class.java,
            emptySet<Annotation>(), "feedbackData")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(), "isFullVod")

    /**
     * Cached after the first lookup; a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClipLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClipLink)"

    override fun fromJson(reader: JsonReader): ClipLink {
        // String? only to mark absence. stringAdapter throws on a JSON null, so id stays null only
        // when the key is missing. The same holds for displayTitle.
        var id: String? = null
        var channelId: Long = 0L
        var displayTitle: String? = null
        var createTime: String? = null
        var channel: Channel? = null
        var clip: Clip? = null
        var feedbackData: FeedbackData? = null
        var isFullVod: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId",
                            reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    displayTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTitle",
                            "displayTitle", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    channel = nullableChannelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    clip = nullableClipAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    feedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // Bit 8 belongs to the constructor parameter that is not read from JSON.
                    isFullVod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullVod", "isFullVod", reader)
                    // isFullVod is parameter 7, so it clears 0x80.
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The check below compares against 0xffffff00, which has bits 0–7 clear and bit 8
        // (0x100) still set. It matches only when all eight names were read, so the casts of id and
        // displayTitle cannot fail.
        reader.endObject()
        // Every property read from JSON was present: call the constructor directly.
        return if (mask0 == 0xffffff00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ClipLink(
                    id = id as String,
                    channelId = channelId,
                    displayTitle = displayTitle as String,
                    createTime = createTime,
                    channel = channel,
                    clip = clip,
                    feedbackData = feedbackData,
                    isFullVod = isFullVod
            )
        } else {
            // Some defaults are needed: use the synthetic default-arguments constructor with the mask.
            val localConstructor = this.constructorRef ?:
            ClipLink::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Channel::class.java,
                    Clip::class.java,
                    FeedbackData::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // false is only a placeholder for parameter 8; its set bit makes the constructor use
            // the default. A missing id or displayTitle is likewise passed as null with its bit
            // set, so its default applies. JSON holding only id gives mask0 0xfffffffe.
            localConstructor.newInstance(
                    id,
                    channelId,
                    displayTitle,
                    createTime,
                    channel,
                    clip,
                    feedbackData,
                    isFullVod,
                    false,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ClipLink?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("displayTitle")
        stringAdapter.toJson(writer, value.displayTitle)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value.channel)
        writer.name("clip")
        nullableClipAdapter.toJson(writer, value.clip)
        writer.name("feedbackData")
        nullableFeedbackDataAdapter.toJson(writer, value.feedbackData)
        writer.name("isFullVod")
        booleanAdapter.toJson(writer, value.isFullVod)
        writer.endObject()
    }
}
