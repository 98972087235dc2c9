/*
 * Converts ChannelPlaylists to and from JSON with Moshi. fromJson walks the object once and hands
 * each known key to a field adapter built in the constructor. Along the way it records in a bit
 * mask which of the defaulted fields were seen, and the mask then picks either the plain
 * constructor or a reflective constructor that fills in defaults. toJson writes all five fields in
 * a fixed order. The only mutable state is the cached reflective constructor.
 */
package com.kakao.playball.domain.model.channel

import com.kakao.tv.player.model.PlaylistGroup
import com.kakao.tv.player.model.VideoLinks
import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * JSON Adapter
 */
class ChannelPlaylistsJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelPlaylists>() {
    /**
     * The name order must match the when branches in fromJson, because selectName returns the
     * index of the matched name, or -1 for an unknown one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "totalCount", "hasMore", "extra", "_links")
    private val nullableListOfPlaylistGroupAdapter: JsonAdapter<List<PlaylistGroup>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    PlaylistGroup::class.java
            ), emptySet(), "list")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalCount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMore")
    private val nullableExtraAdapter: JsonAdapter<Extra?> = moshi.adapter(
            Extra::class.java, emptySet(), "extra")
    private val nullableVideoLinksAdapter: JsonAdapter<VideoLinks?> = moshi.adapter(
            VideoLinks::class.java, emptySet(), "_links")

    @Volatile
    private var constructorRef: Constructor<ChannelPlaylists>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChannelPlaylists" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelPlaylists {
        reader.beginObject()
        // All bits start set. Clearing bit 1 marks totalCount as present and clearing bit 2 marks
        // hasMore; list, extra and _links have no defaults and are not tracked.
        var mask0 = -1
        var list: List<PlaylistGroup>? = null
        var totalCount: Int? = null
        var hasMore: Boolean? = false
        var extra: Extra? = null
        var links: VideoLinks? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfPlaylistGroupAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so totalCount ends up null
                    // rather than the default 0.
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // A JSON null for hasMore throws instead of falling back to false.
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasMore", "hasMore", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> extra = nullableExtraAdapter.fromJson(reader)
                4 -> links = nullableVideoLinksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffff9 has every bit set except bits 1 and 2, meaning both totalCount and hasMore
        // were read. For example, {"list":[]} leaves the mask at -1 and takes the else branch.
        if (mask0 == 0xfffffff9.toInt()) {
            return ChannelPlaylists(list, totalCount, hasMore!!, extra, links)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The lookup is cached in constructorRef so later calls skip it. The int parameter
                // receives the mask, and the marker type selects Kotlin's default-argument
                // constructor.
                localConstructor = ChannelPlaylists::class.java.getDeclaredConstructor(
                        MutableList::class.java, Int::class.javaObjectType,
                        Boolean::class.javaPrimitiveType, Extra::class.java, VideoLinks::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Each set bit makes the constructor use that field's declared default, so {"list":[]}
            // yields totalCount 0 and hasMore false.
            return localConstructor.newInstance(list, totalCount, hasMore, extra, links, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ChannelPlaylists?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to their adapters; whether their names appear in the output
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("list")
        nullableListOfPlaylistGroupAdapter.toJson(writer, value.list)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value.extra)
        writer.name("_links")
        nullableVideoLinksAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
