/*
 * Maps a JSON object with postKey and isVisible to VideoMeta.Comment and back, through Moshi's
 * boxed Long and Boolean adapters. Both fields are optional: absent or null keys leave them null,
 * and unknown keys are skipped.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VideoMeta_CommentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMeta.Comment?>() {

    /**
     * Index 0 is postKey and 1 is isVisible, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("postKey", "isVisible")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "postKey")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isVisible"
        )

    override fun fromJson(reader: JsonReader): VideoMeta.Comment {
        var postKey: Long? = null
        var isVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks an unknown name whose value is skipped; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> postKey = nullableLongAdapter.fromJson(reader)
                1 -> isVisible = nullableBooleanAdapter.fromJson(reader)
                else -> Unit
            }
        }
        reader.endObject()
        return VideoMeta.Comment(postKey = postKey, isVisible = isVisible)
    }

    override fun toJson(writer: JsonWriter, comment: VideoMeta.Comment?) {
        // Null Comment values are rejected here; wrap the adapter with nullSafe() to allow them.
        if (comment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options list.
        writer.beginObject()
        writer.name("postKey")
        nullableLongAdapter.toJson(writer, comment.postKey)
        writer.name("isVisible")
        nullableBooleanAdapter.toJson(writer, comment.isVisible)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoMeta.Comment)"
    }
}
