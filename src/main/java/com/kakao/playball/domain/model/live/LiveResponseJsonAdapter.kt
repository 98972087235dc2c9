/*
 * Converts between JSON objects and LiveResponse values with Moshi, handing the featuredLive value
 * to a VideoMeta adapter and the _links value to a string-to-string map adapter. Both properties
 * are required when reading. An explicit null raises an unexpected-null error as soon as it is
 * read, and an absent key raises a missing-property error once the object closes. Writing emits
 * both keys in a fixed order.
 */
package com.kakao.playball.domain.model.live

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveResponse>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so
     * reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featuredLive", "_links")
    private val videoMetaAdapter: JsonAdapter<VideoMeta> = moshi.adapter(VideoMeta::class.java, emptySet(), "featuredLive")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "_links")

    override fun fromJson(reader: JsonReader): LiveResponse {
        var featuredLive: VideoMeta? = null
        var _links: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    featuredLive = videoMetaAdapter.fromJson(reader)
                    if (featuredLive == null) {
                        throw Util.unexpectedNull("featuredLive", "featuredLive", reader)
                    }
                }
                1 -> {
                    _links = mapOfStringStringAdapter.fromJson(reader)
                    if (_links == null) {
                        throw Util.unexpectedNull("_links", "_links", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with null means the key never appeared; a repeated key simply keeps its
        // last value.
        if (featuredLive == null) {
            throw Util.missingProperty("featuredLive", "featuredLive", reader)
        }
        if (_links == null) {
            throw Util.missingProperty("_links", "_links", reader)
        }
        return LiveResponse(featuredLive, _links)
    }

    override fun toJson(writer: JsonWriter, response: LiveResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featuredLive")
        videoMetaAdapter.toJson(writer, response.featuredLive)
        writer.name("_links")
        mapOfStringStringAdapter.toJson(writer, response._links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveResponse)"
}
