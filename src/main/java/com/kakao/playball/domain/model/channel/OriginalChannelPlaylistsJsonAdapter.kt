/*
 * Converts OriginalChannelPlaylists to and from JSON by delegating each of its two optional
 * properties to Moshi adapters for the nested types. Reading records which properties appeared in
 * a two-bit presence mask and picks either the primary constructor or the synthetic
 * default-argument constructor from it. Writing always emits both names.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class OriginalChannelPlaylistsJsonAdapter(moshi: Moshi) :
        JsonAdapter<OriginalChannelPlaylists>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playlistGroupList",
            "programItemList")

    /**
     * Nested adapters are resolved once from the same Moshi instance when this adapter is created,
     * not on each read.
     */
    private val nullableChannelPlaylistsAdapter: JsonAdapter<ChannelPlaylists?> =
            moshi.adapter(ChannelPlaylists::class.java, setOf(), "playlistGroupList")

    private val nullableProgramItemListAdapter: JsonAdapter<ProgramItemList?> =
            moshi.adapter(ProgramItemList::class.java, setOf(), "programItemList")

    @Volatile
    private var constructorRef: Constructor<OriginalChannelPlaylists>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OriginalChannelPlaylists)"

    override fun fromJson(reader: JsonReader): OriginalChannelPlaylists {
        var playlistGroupList: ChannelPlaylists? = null
        var programItemList: ProgramItemList? = null
        // Bit 0 tracks playlistGroupList and bit 1 tracks programItemList; an explicit JSON null
        // still clears the bit, since a value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                playlistGroupList = nullableChannelPlaylistsAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                programItemList = nullableProgramItemListAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared. Because both declared defaults are null, the two
        // branches produce equal results for any input, and the mask only decides whether
        // reflection is used.
        if (mask0 == -4) {
            return OriginalChannelPlaylists(
                    playlistGroupList,
                    programItemList
                 )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<OriginalChannelPlaylists> =
                    this.constructorRef ?:
                    OriginalChannelPlaylists::class.java.getDeclaredConstructor(
                    ChannelPlaylists::class.java, ProgramItemList::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the looked-up constructor so reflection runs once per adapter instance.
                this.constructorRef = it }
            return localConstructor.newInstance(playlistGroupList,
                    programItemList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OriginalChannelPlaylists?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlistGroupList")
        this.nullableChannelPlaylistsAdapter.toJson(writer, value.playlistGroupList)
        writer.name("programItemList")
        this.nullableProgramItemListAdapter.toJson(writer, value.programItemList)
        writer.endObject()
    }
}
