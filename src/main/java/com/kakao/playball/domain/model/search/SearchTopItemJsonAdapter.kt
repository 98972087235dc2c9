/*
 * Converts between JSON objects and SearchTopItem values with Moshi, and requires all ten
 * properties to be present and non-null. The constructor obtains one adapter per value type from
 * the Moshi instance, and both directions reuse them. Reading walks the object's keys and matches
 * each against options by index. It decodes each value into a local, then checks that every local
 * was filled before building the item. Writing emits the ten names in one fixed order.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


/**
 * Holds no state beyond the adapters built at construction, so one instance can serve repeated
 * reads and writes.
 */
class SearchTopItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchTopItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programId",
            "title", "verticalImageUrl", "horizontalImageUrl", "profileImageUrl",
            "ratingAge", "onAir", "label", "programUrl", "clipCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(java.lang.Long.TYPE,
            emptySet(), "programId")

    /**
     * Requested under "title" but shared by all six string properties, from title through
     * programUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    /**
     * Serves both ratingAge and clipCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE,
            emptySet(), "ratingAge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(java.lang.Boolean.TYPE,
            emptySet(), "onAir")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchTopItem)"
    }

    override fun fromJson(reader: JsonReader): SearchTopItem {
        reader.beginObject()
        var programId: Long? = null
        var title: String? = null
        var verticalImageUrl: String? = null
        var horizontalImageUrl: String? = null
        var profileImageUrl: String? = null
        var ratingAge: Int? = null
        var onAir: Boolean? = null
        var label: String? = null
        var programUrl: String? = null
        var clipCount: Int? = null
        // Loops until the object's closing brace; each pass consumes exactly one name and its
        // value.
        while (reader.hasNext()) {
            // Names not listed in options give -1 and are skipped along with their values, so they
            // are ignored rather than rejected.
            val _token = reader.selectName(options)
            when (_token) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key simply overwrites the earlier value, so the last occurrence
                    // wins.
                    programId = longAdapter.fromJson(reader)
                    // An explicit JSON null is rejected as soon as it is read, which keeps it
                    // distinct from an absent key, reported after the loop.
                    if (programId == null) {
                        throw JsonUtil.unexpectedNull("programId", "programId", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    verticalImageUrl = stringAdapter.fromJson(reader)
                    if (verticalImageUrl == null) {
                        throw JsonUtil.unexpectedNull("verticalImageUrl",
                                "verticalImageUrl", reader)
                    }
                }
                3 -> {
                    horizontalImageUrl = stringAdapter.fromJson(reader)
                    if (horizontalImageUrl == null) {
                        throw JsonUtil.unexpectedNull("horizontalImageUrl",
                                "horizontalImageUrl", reader)
                    }
                }
                4 -> {
                    profileImageUrl = stringAdapter.fromJson(reader)
                    if (profileImageUrl == null) {
                        throw JsonUtil.unexpectedNull("profileImageUrl",
                                "profileImageUrl", reader)
                    }
                }
                5 -> {
                    ratingAge = intAdapter.fromJson(reader)
                    if (ratingAge == null) {
                        throw JsonUtil.unexpectedNull("ratingAge", "ratingAge",
                                reader)
                    }
                }
                6 -> {
                    onAir = booleanAdapter.fromJson(reader)
                    if (onAir == null) {
                        throw JsonUtil.unexpectedNull("onAir", "onAir", reader)
                    }
                }
                7 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw JsonUtil.unexpectedNull("label", "label", reader)
                    }
                }
                8 -> {
                    programUrl = stringAdapter.fromJson(reader)
                    if (programUrl == null) {
                        throw JsonUtil.unexpectedNull("programUrl",
                                "programUrl", reader)
                    }
                }
                9 -> {
                    clipCount = intAdapter.fromJson(reader)
                    if (clipCount == null) {
                        throw JsonUtil.unexpectedNull("clipCount", "clipCount",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only now, once the whole object is consumed; the checks run in
        // declaration order, so if both title and label are missing the error names title.
        if (programId == null) {
            throw JsonUtil.missingProperty("programId", "programId", reader)
        }
        if (title == null) {
            throw JsonUtil.missingProperty("title", "title", reader)
        }
        if (verticalImageUrl == null) {
            throw JsonUtil.missingProperty("verticalImageUrl",
                    "verticalImageUrl", reader)
        }
        if (horizontalImageUrl == null) {
            throw JsonUtil.missingProperty("horizontalImageUrl",
                    "horizontalImageUrl", reader)
        }
        if (profileImageUrl == null) {
            throw JsonUtil.missingProperty("profileImageUrl",
                    "profileImageUrl", reader)
        }
        if (ratingAge == null) {
            throw JsonUtil.missingProperty("ratingAge", "ratingAge", reader)
        }
        if (onAir == null) {
            throw JsonUtil.missingProperty("onAir", "onAir", reader)
        }
        if (label == null) {
            throw JsonUtil.missingProperty("label", "label", reader)
        }
        if (programUrl == null) {
            throw JsonUtil.missingProperty("programUrl", "programUrl", reader)
        }
        if (clipCount == null) {
            throw JsonUtil.missingProperty("clipCount", "clipCount", reader)
        }
        // Each local has been smart-cast to non-null by the checks above, which lets it be passed
        // to the constructor's non-nullable parameters.
        return SearchTopItem(programId, title, verticalImageUrl,
                horizontalImageUrl, profileImageUrl, ratingAge, onAir,
                label, programUrl, clipCount)
    }

    override fun toJson(writer: JsonWriter, value: SearchTopItem?) {
        // Refuses null rather than emitting JSON null, matching fromJson, which never returns a
        // null item.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, whatever order the input used, and every
        // property is always written.
        writer.beginObject()
        writer.name("programId")
        longAdapter.toJson(writer, value.programId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("verticalImageUrl")
        stringAdapter.toJson(writer, value.verticalImageUrl)
        writer.name("horizontalImageUrl")
        stringAdapter.toJson(writer, value.horizontalImageUrl)
        writer.name("profileImageUrl")
        stringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("ratingAge")
        intAdapter.toJson(writer, value.ratingAge)
        writer.name("onAir")
        booleanAdapter.toJson(writer, value.onAir)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("programUrl")
        stringAdapter.toJson(writer, value.programUrl)
        writer.name("clipCount")
        intAdapter.toJson(writer, value.clipCount)
        writer.endObject()
    }
}
