/*
 * Moshi adapter for VideoLinks, which holds a hasMore flag plus optional lists of LiveLink and
 * ClipLink. fromJson clears one mask bit for each key it reads. If all three keys appeared it
 * calls the primary constructor. Otherwise the cached synthetic default-argument constructor
 * receives the mask, so absent properties use VideoLinks' own defaults. toJson writes the three
 * keys in the same order as options.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class VideoLinksJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLinks>() {

    /**
     * Filled on the first read that lacks a key and reused afterwards; volatile so other threads
     * see it.
     */
    @Volatile
    private var constructorRef: Constructor<VideoLinks>? = null

    /**
     * Indices 0, 1 and 2 from selectName map to mask bits 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "liveLinkList", "clipLinkList")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    private val nullableListOfLiveLinkAdapter: JsonAdapter<List<LiveLink>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, LiveLink::class.java),
                    emptySet(), "liveLinkList")

    private val nullableListOfClipLinkAdapter: JsonAdapter<List<ClipLink>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, ClipLink::class.java),
                    emptySet(), "clipLinkList")

    override fun toString(): String = "GeneratedJsonAdapter(VideoLinks)"
    
    override fun fromJson(reader: JsonReader): VideoLinks {
        // false is only a placeholder: when hasMore is absent its bit stays set and the
        // constructor's default is used instead.
        var hasMore: Boolean? = false
        var liveLinkList: List<LiveLink>? = null
        var clipLinkList: List<ClipLink>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    // hasMore may be missing but not null; a JSON null throws instead of falling
                    // back to the default.
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null here is accepted and still clears the bit, so the property ends
                    // up null rather than defaulted.
                    liveLinkList = nullableListOfLiveLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    clipLinkList = nullableListOfClipLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all clear, so every property was read.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            VideoLinks(
                    hasMore = hasMore!!,
                    liveLinkList = liveLinkList, 
                    clipLinkList = clipLinkList
            )
        } else {
            // Example: {"hasMore":true} gives mask 0xFFFFFFFE; bits 1 and 2 stay set, so both
            // lists take their defaults.
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<VideoLinks> = this.constructorRef
                    ?: VideoLinks::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java,
                            List::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(
                    hasMore,
                    liveLinkList,
                    clipLinkList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoLinks?) {
        // A null value throws before the JSON object is opened.
        val value_ = Objects.requireNonNull<VideoLinks>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("liveLinkList")
        nullableListOfLiveLinkAdapter.toJson(writer, value_.liveLinkList)
        writer.name("clipLinkList")
        nullableListOfClipLinkAdapter.toJson(writer, value_.clipLinkList)
        writer.endObject()
    }
}
