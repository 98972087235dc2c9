/*
 * Converts a Playlist to and from a JSON object with nine fixed keys, each of which must be
 * present and non-null. Three shared Moshi adapters handle the Long, String and Int values.
 * fromJson reads every key into a nullable local, then checks all nine once the object is closed
 * and builds the Playlist. toJson writes the same nine keys in the same order. Unknown keys are
 * skipped, and a JSON null or an absent key raises the error built by Moshi's Util helpers.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaylistJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Playlist>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is playlistId and 8 is ageLimit.
     * If this list is reordered without reordering the when branches in fromJson, values land in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playlistId",
        "name",
        "videoCount",
        "thumbnailUrl",
        "videoUrl",
        "videoId",
        "videoType",
        "videoTitle",
        "ageLimit",
    )
    /**
     * There is one adapter per value type, shared by every field of that type, so this one serves
     * both playlistId and videoId. The string argument only names a field for Moshi's messages if
     * the lookup fails.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "playlistId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "videoCount")

    override fun toString(): String = "GeneratedJsonAdapter(Playlist)"

    /**
     * Every local starts as null so that a key never seen can be told apart after the loop. If a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Playlist {
        var playlistId: Long? = null
        var name: String? = null
        var videoCount: Int? = null
        var thumbnailUrl: String? = null
        var videoUrl: String? = null
        var videoId: Long? = null
        var videoType: String? = null
        var videoTitle: String? = null
        var ageLimit: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playlistId = longAdapter.fromJson(reader)
                    // A key that is present but holds JSON null fails at once, before the rest of
                    // the object is read. For example, {"playlistId":null,...} throws here and
                    // does not wait for the checks after the loop.
                    if (playlistId == null) {
                        throw JsonUtil.unexpectedNull("playlistId", "playlistId", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonUtil.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    videoCount = intAdapter.fromJson(reader)
                    if (videoCount == null) {
                        throw JsonUtil.unexpectedNull("videoCount", "videoCount", reader)
                    }
                }

                3 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw JsonUtil.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }
                }

                4 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    if (videoUrl == null) {
                        throw JsonUtil.unexpectedNull("videoUrl", "videoUrl", reader)
                    }
                }

                5 -> {
                    videoId = longAdapter.fromJson(reader)
                    if (videoId == null) {
                        throw JsonUtil.unexpectedNull("videoId", "videoId", reader)
                    }
                }

                6 -> {
                    videoType = stringAdapter.fromJson(reader)
                    if (videoType == null) {
                        throw JsonUtil.unexpectedNull("videoType", "videoType", reader)
                    }
                }

                7 -> {
                    videoTitle = stringAdapter.fromJson(reader)
                    if (videoTitle == null) {
                        throw JsonUtil.unexpectedNull("videoTitle", "videoTitle", reader)
                    }
                }

                8 -> {
                    ageLimit = intAdapter.fromJson(reader)
                    if (ageLimit == null) {
                        throw JsonUtil.unexpectedNull("ageLimit", "ageLimit", reader)
                    }
                }

                -1 -> {
                    // For an unknown key (-1), both the name and its whole value are consumed,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order after the object is fully read, so only the first
        // absent key is reported. For example, an object lacking both name and ageLimit fails on
        // name.
        if (playlistId == null) {
            throw JsonUtil.missingProperty("playlistId", "playlistId", reader)
        }
        if (name == null) {
            throw JsonUtil.missingProperty("name", "name", reader)
        }
        if (videoCount == null) {
            throw JsonUtil.missingProperty("videoCount", "videoCount", reader)
        }
        if (thumbnailUrl == null) {
            throw JsonUtil.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
        }
        if (videoUrl == null) {
            throw JsonUtil.missingProperty("videoUrl", "videoUrl", reader)
        }
        if (videoId == null) {
            throw JsonUtil.missingProperty("videoId", "videoId", reader)
        }
        if (videoType == null) {
            throw JsonUtil.missingProperty("videoType", "videoType", reader)
        }
        if (videoTitle == null) {
            throw JsonUtil.missingProperty("videoTitle", "videoTitle", reader)
        }
        if (ageLimit == null) {
            throw JsonUtil.missingProperty("ageLimit", "ageLimit", reader)
        }
        // The checks above smart-cast every local to non-null, so the constructor receives plain
        // values.
        return Playlist(
            playlistId = playlistId,
            name = name,
            videoCount = videoCount,
            thumbnailUrl = thumbnailUrl,
            videoUrl = videoUrl,
            videoId = videoId,
            videoType = videoType,
            videoTitle = videoTitle,
            ageLimit = ageLimit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Playlist?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written, so anything written here can be read back by fromJson
        // without a missing-property error.
        writer.beginObject()
        writer.name("playlistId")
        longAdapter.toJson(writer, value_.playlistId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("videoCount")
        intAdapter.toJson(writer, value_.videoCount)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("videoId")
        longAdapter.toJson(writer, value_.videoId)
        writer.name("videoType")
        stringAdapter.toJson(writer, value_.videoType)
        writer.name("videoTitle")
        stringAdapter.toJson(writer, value_.videoTitle)
        writer.name("ageLimit")
        intAdapter.toJson(writer, value_.ageLimit)
        writer.endObject()
    }
}
