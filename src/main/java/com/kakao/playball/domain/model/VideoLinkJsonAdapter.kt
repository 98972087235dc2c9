/*
 * Reads and writes VideoLink as a JSON object with four keys, handing each value to a Moshi
 * adapter obtained once in the constructor. fromJson records which keys it saw in a bit mask. It
 * then builds the object through the primary constructor, or, when any key is missing, through the
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes the
 * four keys in a fixed order.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
internal class VideoLinkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLink>() {
    /**
     * Index order matters: selectName returns 0 to 3 here, and each index owns mask bit 0 to 3
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clipLink", "liveLink",
            "hasLiveLink", "hasClipLink")

    private val nullableClipLinkAdapter: JsonAdapter<ClipLink?> =
            moshi.adapter<ClipLink?>(ClipLink::class.java, emptySet(), "clipLink")

    private val nullableLiveLinkAdapter: JsonAdapter<LiveLink?> =
            moshi.adapter<LiveLink?>(LiveLink::class.java, emptySet(), "liveLink")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasLiveLink")

    /**
     * Set on the first read that lacks a key; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoLink)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): VideoLink {
        var clipLink: ClipLink? = null
        var liveLink: LiveLink? = null
        var hasLiveLink = false
        var hasClipLink = false
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // selectName leaves an unknown name unconsumed, so the name and its value are both
                // skipped.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A JSON null is accepted here and still clears bit 0.
                clipLink = nullableClipLinkAdapter.fromJson(reader)
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                liveLink = nullableLiveLinkAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
            }
            2 -> {
                val temp = booleanAdapter.fromJson(reader)
                // A null Boolean throws a JsonDataException naming the key rather than falling
                // back to a default.
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("hasLiveLink", "hasLiveLink", reader)
                }
                hasLiveLink = temp
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                val temp = booleanAdapter.fromJson(reader)
                if (temp == null) {
                    throw JsonUtil.unexpectedNull("hasClipLink", "hasClipLink", reader)
                }
                hasClipLink = temp
                mask = mask and 0xfffffff7.toInt()
            }
            }
        }
        reader.endObject()
        // Example: all four keys give 0xFFFFFFF0 and the primary constructor; a missing
        // hasLiveLink leaves bit 2 set, giving 0xFFFFFFF4 and the reflective path.
        if (mask == 0xfffffff0.toInt()) {
            return VideoLink(
			            clipLink = clipLink,
			            liveLink = liveLink,
                        hasLiveLink = hasLiveLink,
                        hasClipLink = hasClipLink)
        } else {
            val localConstructor = this.constructorRef
            // For each set bit, the default-argument constructor ignores the placeholder passed
            // (null or false) and uses the declared default; an empty object arrives here with
            // mask -1.
            val constructor: Constructor<VideoLink> =
                    localConstructor ?: VideoLink::class.java.getDeclaredConstructor(ClipLink::class.java, LiveLink::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                                this.constructorRef = it
                            }
            return constructor.newInstance(
			            clipLink,
			            liveLink,
                        hasLiveLink,
                        hasClipLink,
			            mask, null)
        }
    }

    /**
     * A null VideoLink is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clipLink")
        nullableClipLinkAdapter.toJson(writer, value_.clipLink)
        writer.name("liveLink")
        nullableLiveLinkAdapter.toJson(writer, value_.liveLink)
        writer.name("hasLiveLink")
        booleanAdapter.toJson(writer, value_.hasLiveLink)
        writer.name("hasClipLink")
        booleanAdapter.toJson(writer, value_.hasClipLink)
        writer.endObject()
    }
}
