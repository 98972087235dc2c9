/*
 * Reads and writes VideoMeta.Like, a JSON object holding a required boolean checkLike and an
 * optional nested _links object. The nested object is handled by whatever adapter Moshi resolves
 * for VideoMeta.Like.Links. fromJson collects values per key through the options table, skips
 * unknown keys, and requires checkLike to be present and non-null. toJson writes both keys in
 * order.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class VideoMeta_LikeJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMeta.Like>() {
    /**
     * Positions 0 and 1 map to the checkLike and _links branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkLike", "_links")

    /**
     * javaPrimitiveType is non-null for Boolean, so this looks up Moshi's adapter for the
     * primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "checkLike")

    private val nullableLinksAdapter: JsonAdapter<VideoMeta.Like.Links?> =
            moshi.adapter(VideoMeta.Like.Links::class.java, emptySet(), "_links")

    public override fun toString(): String = "GeneratedJsonAdapter(VideoMeta.Like)"

    public override fun fromJson(reader: JsonReader): VideoMeta.Like {
        reader.beginObject()
        var checkLike: Boolean? = null
        var _links: VideoMeta.Like.Links? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkLike = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkLike",
                            "checkLike", reader)
                }
                1 -> {
                    // There is no null check, so a JSON null and a missing key both leave _links
                    // null, which the Like constructor accepts.
                    _links = nullableLinksAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"checkLike":true} yields a Like with checkLike true and _links null, while
        // {} throws a missing-property error for checkLike.
        return VideoMeta.Like(
            checkLike = checkLike ?: throw missingProperty("checkLike", "checkLike", reader),
            _links = _links
        )
    }

    public override fun toJson(writer: JsonWriter, value: VideoMeta.Like?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkLike")
        booleanAdapter.toJson(writer, value.checkLike)
        writer.name("_links")
        // A null _links still goes through the nullable adapter. Whether a null ends up in the
        // output depends on the writer's serializeNulls setting.
        nullableLinksAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
