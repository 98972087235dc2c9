/*
 * Reads and writes PlaylistGroup as a JSON object through Moshi, handing each field to a child
 * adapter that is fetched once in the constructor. fromJson matches keys against a fixed options
 * table, skips unknown keys and builds the group from whatever it found; toJson names the six keys
 * in a fixed order. The JSON key commonFeedbackData maps to the feedbackData property.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.Types as TypeUtil
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class PlaylistGroupJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistGroup>() {

    /**
     * selectName returns each key's index in this table, so the order must match the when branches
     * in fromJson: list is 0 and _links is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "list", "totalCount", "hasMore", "extra", "commonFeedbackData", "_links"
    )
    /**
     * The list type is built at runtime because List<VideoMeta> loses its type argument on the
     * JVM.
     */
    private val nullableListOfVideoMetaAdapter: JsonAdapter<List<VideoMeta>?> =
        moshi.adapter(
            TypeUtil.newParameterizedType(List::class.java, VideoMeta::class.java),
            emptySet(),
            "list"
        )
    /**
     * javaObjectType requests the boxed Integer, so a JSON null can come back as null rather than
     * as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "hasMore"
        )
    private val nullableExtraAdapter: JsonAdapter<PlaylistGroup.Extra?> =
        moshi.adapter(PlaylistGroup.Extra::class.java, emptySet(), "extra")
    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
        moshi.adapter(FeedbackData::class.java, emptySet(), "feedbackData")
    private val nullableVideoLinksAdapter: JsonAdapter<VideoLinks?> =
        moshi.adapter(VideoLinks::class.java, emptySet(), "_links")

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistGroup)"

    /**
     * Fields missing from the input stay null; if a key appears twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): PlaylistGroup? {
        reader.beginObject()

        var list: List<VideoMeta>? = null
        var totalCount: Int? = null
        var hasMore: Boolean? = null
        var extra: PlaylistGroup.Extra? = null
        var feedbackData: FeedbackData? = null
        var _links: VideoLinks? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = nullableListOfVideoMetaAdapter.fromJson(reader)
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    extra = nullableExtraAdapter.fromJson(reader)
                }
                4 -> {
                    feedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                }
                5 -> {
                    _links = nullableVideoLinksAdapter.fromJson(reader)
                }
            }

        }

        reader.endObject()
        return PlaylistGroup(list, totalCount, hasMore, extra, feedbackData, _links)
    }

    override fun toJson(writer: JsonWriter, value: PlaylistGroup?) {
        // A null value throws here with this message; nullable values are meant to be written
        // through nullSafe().
        Objects.requireNonNull(
            value,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("list")
        nullableListOfVideoMetaAdapter.toJson(writer, value!!.list)

        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value!!.totalCount)

        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value!!.hasMore)

        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value!!.extra)

        writer.name("commonFeedbackData")
        nullableFeedbackDataAdapter.toJson(writer, value!!.feedbackData)

        writer.name("_links")
        nullableVideoLinksAdapter.toJson(writer, value!!._links)

        writer.endObject()
    }

}
