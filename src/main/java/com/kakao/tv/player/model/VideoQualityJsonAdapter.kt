/*
 * Converts VideoQuality to and from a JSON object with four required fields: a string name, two
 * booleans and a VideoProfile. One boolean adapter serves both isSelected and isPlaying, and
 * VideoProfile is read with the adapter Moshi resolves for that type. fromJson collects values by
 * options index and skips unknown keys. It throws if any field is JSON null or absent. toJson
 * writes all four keys in declaration order.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class VideoQualityJsonAdapter(moshi: Moshi) : JsonAdapter<VideoQuality>() {
    /**
     * The index order is 0 name, 1 isSelected, 2 isPlaying and 3 videoProfile, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isSelected",
            "isPlaying", "videoProfile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * This adapter is shared by isSelected and isPlaying. The isSelected label only appears in
     * lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isSelected")

    private val videoProfileAdapter: JsonAdapter<VideoProfile> =
            moshi.adapter(VideoProfile::class.java, emptySet(), "videoProfile")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoQuality)"

    public override fun fromJson(reader: JsonReader): VideoQuality {
        reader.beginObject()
        var name: String? = null
        // The booleans are held as Boolean? so that null can mark a key not yet seen, distinct
        // from false.
        var isSelected: Boolean? = null
        var isPlaying: Boolean? = null
        var videoProfile: VideoProfile? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isSelected", "isSelected", reader)
                }
                2 -> {
                    // A JSON null for isPlaying fails here instead of defaulting to false.
                    isPlaying = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isPlaying", "isPlaying", reader)
                }
                3 -> {
                    // The VideoProfile adapter's handling of unknown values decides the outcome,
                    // and any null result fails here.
                    videoProfile = videoProfileAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "videoProfile", "videoProfile", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"a","isSelected":true,"isPlaying":false} lacks videoProfile, so
        // construction throws a missing-property error for it after the object is closed.
        return VideoQuality(
            name = name ?: throw missingProperty("name", "name", reader),
            isSelected = isSelected ?: throw missingProperty("isSelected", "isSelected", reader),
            isPlaying = isPlaying ?: throw missingProperty("isPlaying", "isPlaying", reader),
            videoProfile = videoProfile ?: throw missingProperty("videoProfile", "videoProfile",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoQuality?) {
        // A null VideoQuality is refused, and nullable use needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isSelected")
        // The primitive boolean is boxed to pass through the shared Boolean adapter.
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("isPlaying")
        booleanAdapter.toJson(writer, value.isPlaying)
        writer.name("videoProfile")
        videoProfileAdapter.toJson(writer, value.videoProfile)
        writer.endObject()
    }
}
