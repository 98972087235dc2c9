/*
 * Converts LiveListResponse to and from a JSON object whose four keys are all required. fromJson
 * reads the keys in any order into nullable locals and calls the constructor only after the object
 * ends. A null value therefore fails while reading, and a missing key fails afterwards. toJson
 * writes the four names in a fixed order.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON Adapter for [LiveListResponse]
 */
class LiveListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveListResponse>() {
    /**
     * The position of each name here is the index that the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "hasMore", "totalCount", "_links")

    private val listOfVideoMetaAdapter: JsonAdapter<List<VideoMeta>> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, VideoMeta::class.java),
                    emptySet(), "list")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!,
                    emptySet(), "hasMore")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!,
                    emptySet(), "totalCount")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "_links")

    override fun toString(): String = "GeneratedJsonAdapter(LiveListResponse)"

    override fun fromJson(reader: JsonReader): LiveListResponse {
        reader.beginObject()
        // Nullable holders tell a missing key apart from a value that was read; a key seen twice
        // keeps its last value.
        var list: List<VideoMeta>? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        var links: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = listOfVideoMetaAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                // A JSON null for any field throws unexpectedNull at once instead of reaching the
                // missing-property check.
                1 -> hasMore = booleanAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                2 -> totalCount = intAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("totalCount", "totalCount", reader)
                3 -> links = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw JsonUtil.unexpectedNull("_links", "_links", reader)
            }
        }
        reader.endObject()
        // Every field is required and none has a default, so no reflective constructor is needed.
        // Arguments are checked in this order, and the first missing one throws missingProperty;
        // for example, an object with only list and hasMore reports totalCount.
        return LiveListResponse(
                list = list ?: throw JsonUtil.missingProperty("list", "list", reader),
                hasMore = hasMore ?: throw JsonUtil.missingProperty("hasMore", "hasMore", reader),
                totalCount = totalCount ?: throw JsonUtil.missingProperty("totalCount", "totalCount", reader),
                _links = links ?: throw JsonUtil.missingProperty("_links", "_links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written, matching the keys that fromJson requires.
        writer.beginObject()
        writer.name("list")
        listOfVideoMetaAdapter.toJson(writer, value.list)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("_links")
        mapOfStringStringAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
