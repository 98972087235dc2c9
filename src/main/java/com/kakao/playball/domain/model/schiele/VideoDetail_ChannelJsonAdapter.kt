/*
 * Converts VideoDetail.Channel to and from a JSON object with seven keys. Five of them are plain
 * strings, and two are nested objects, channelAlarm and favorite. fromJson walks the object once,
 * routing each key by its index in the options table to the matching delegate adapter and skipping
 * unknown keys. The constructor is called only after endObject. toJson emits all seven keys in the
 * same order as the options table. The delegate adapters are resolved once from the supplied Moshi
 * instance and reused for every call.
 */
package com.kakao.playball.domain.model.schiele

import com.kakao.playball.domain.model.channel.Favorite
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDetail_ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetail.Channel>() {
    /**
     * Positions 0 to 6 are the contract with the when branches in fromJson, so adding or moving a
     * key means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channelAlarm",
            "channelColor", "linkUrl", "profileImageUrl", "title", "favorite")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "channelId")

    /**
     * The JSON shape of ChannelAlarm and Favorite is decided by whatever adapters the given Moshi
     * instance returns for those types, not by this class.
     */
    private val nullableChannelAlarmAdapter: JsonAdapter<ChannelAlarm?> =
            moshi.adapter(ChannelAlarm::class.java, emptySet(), "channelAlarm")

    private val nullableFavoriteAdapter: JsonAdapter<Favorite?> =
            moshi.adapter(Favorite::class.java, emptySet(), "favorite")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoDetail.Channel").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetail.Channel {
        var channelId: String? = null
        var channelAlarm: ChannelAlarm? = null
        var channelColor: String? = null
        var linkUrl: String? = null
        var profileImageUrl: String? = null
        var title: String? = null
        var favorite: Favorite? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. An absent key leaves its field null, and a duplicate
            // key keeps the last value read, so {"title":"a","title":"b"} gives title "b".
            when (reader.selectName(options)) {
                0 -> channelId = nullableStringAdapter.fromJson(reader)
                1 -> channelAlarm = nullableChannelAlarmAdapter.fromJson(reader)
                2 -> channelColor = nullableStringAdapter.fromJson(reader)
                3 -> linkUrl = nullableStringAdapter.fromJson(reader)
                4 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> favorite = nullableFavoriteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoDetail.Channel(channelId, channelAlarm, channelColor, linkUrl, profileImageUrl,
                title, favorite)
    }

    /**
     * A null Channel at the top level is rejected, while null properties are passed through to the
     * delegates. Callers that need a nullable root wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VideoDetail.Channel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("channelAlarm")
        nullableChannelAlarmAdapter.toJson(writer, value_.channelAlarm)
        writer.name("channelColor")
        nullableStringAdapter.toJson(writer, value_.channelColor)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("favorite")
        nullableFavoriteAdapter.toJson(writer, value_.favorite)
        writer.endObject()
    }
}
