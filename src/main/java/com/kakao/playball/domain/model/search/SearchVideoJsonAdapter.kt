/*
 * Converts between JSON objects and SearchVideo values with Moshi. Reading requires "list" and
 * "hasMore" to be present and non-null. "totalCount" and "_links" may be absent or null, and
 * either case leaves them null. Unknown keys are skipped, and writing emits all four names in a
 * fixed order.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.Types as TypeUtil

import com.squareup.moshi.internal.Util as JsonUtil

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class SearchVideoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list",
            "hasMore", "totalCount", "_links")

    private val listOfVideoMetaAdapter: JsonAdapter<List<VideoMeta>> =
            moshi.adapter<List<VideoMeta>>(TypeUtil.newParameterizedType(List::class.java,
                    VideoMeta::class.java), emptySet(), "list")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(java.lang.Boolean.TYPE,
                    emptySet(), "hasMore")

    /**
     * Requested as the boxed Integer class rather than the primitive type, so a JSON null decodes
     * to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer::class.java,
            emptySet(), "totalCount")

    private val nullablePaginateLinkAdapter: JsonAdapter<PaginateLink> =
            moshi.adapter<PaginateLink>(PaginateLink::class.java,
                    emptySet(), "_links")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchVideo)"
    }

    override fun fromJson(reader: JsonReader): SearchVideo {
        reader.beginObject()
        var list: List<VideoMeta>? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        var links: PaginateLink? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfVideoMetaAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                // There is no null check here: a missing key and an explicit null both end up as
                // null in the result.
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                3 -> links = nullablePaginateLinkAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the two non-nullable properties are checked for presence; an object such as
        // {"list":[],"hasMore":false} yields totalCount and _links both null.
        if (list == null) {
            throw JsonUtil.missingProperty("list", "list", reader)
        }
        if (hasMore == null) {
            throw JsonUtil.missingProperty("hasMore", "hasMore", reader)
        }
        return SearchVideo(list, hasMore, totalCount, links)
    }

    override fun toJson(writer: JsonWriter, value: SearchVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfVideoMetaAdapter.toJson(writer, value.list)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("totalCount")
        // Nullable values are passed to their adapters as they are, so totalCount and _links are
        // written even when null, subject to the writer's own null handling.
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("_links")
        nullablePaginateLinkAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
