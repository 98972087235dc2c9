/*
 * Converts PlaylistGroup.Extra to and from a JSON object by matching four keys. One string adapter
 * handles the title, and one playlist adapter is reused for the next, previous and current
 * playlists. Unknown keys are dropped on read, and write names the four keys in declaration order.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class PlaylistGroup_ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistGroup.Extra>() {

    /**
     * selectName returns each key's position in this list, from groupTitle at 0 to currentPlaylist
     * at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupTitle",
        "nextPlaylist", "prevPlaylist", "currentPlaylist"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "groupTitle"
        )
    /**
     * This adapter serves all three playlist fields, even though it is registered under the
     * nextPlaylist name.
     */
    private val nullablePlaylistAdapter: JsonAdapter<Playlist?> =
        moshi.adapter(
            Playlist::class.java,
            emptySet(), "nextPlaylist"
        )

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistGroup.Extra)"

    /**
     * Every field starts at null, so an empty object {} yields an Extra whose four fields are all
     * null.
     */
    override fun fromJson(reader: JsonReader): PlaylistGroup.Extra? {
        reader.beginObject()

        var groupTitle: String? = null
        var nextPlaylist: Playlist? = null
        var prevPlaylist: Playlist? = null
        var currentPlaylist: Playlist? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupTitle = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    nextPlaylist = nullablePlaylistAdapter.fromJson(reader)
                }
                2 -> {
                    prevPlaylist = nullablePlaylistAdapter.fromJson(reader)
                }
                3 -> {
                    currentPlaylist = nullablePlaylistAdapter.fromJson(reader)
                }
            }

        }

        reader.endObject()
        return PlaylistGroup.Extra(groupTitle, nextPlaylist, prevPlaylist, currentPlaylist)
    }

    override fun toJson(writer: JsonWriter, value: PlaylistGroup.Extra?) {
        // A null value throws here instead of being written as JSON null.
        Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("groupTitle")
        nullableStringAdapter.toJson(writer, value!!.groupTitle)

        writer.name("nextPlaylist")
        nullablePlaylistAdapter.toJson(writer, value!!.nextPlaylist)

        writer.name("prevPlaylist")
        nullablePlaylistAdapter.toJson(writer, value!!.prevPlaylist)

        writer.name("currentPlaylist")
        nullablePlaylistAdapter.toJson(writer, value!!.currentPlaylist)

        writer.endObject()
    }

}
