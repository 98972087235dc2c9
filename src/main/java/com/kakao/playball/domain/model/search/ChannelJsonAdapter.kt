/*
 * Converts Channel to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each one by index against the options table. It reads each value with a per-type
 * delegate adapter taken from the Moshi instance at construction and keeps it in a nullable local.
 * After the loop it builds the Channel and fails if any required key was absent. toJson writes the
 * ten properties under the same names, in the order of the options list, reusing the same
 * delegates.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * The key order here fixes the index that selectName returns: "programId" is 0, "ratingAge" is
     * 5 and "clipCount" is 9. Those indices must match the branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of("programId", "title", "verticalImageUrl",
            "horizontalImageUrl", "profileImageUrl", "ratingAge", "onAir", "label", "programUrl",
            "clipCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "programId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Reused for all four optional strings: the three image URLs and label. Unlike stringAdapter,
     * its result is stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verticalImageUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ratingAge")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onAir")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Channel)"
    }

    override fun fromJson(reader: JsonReader): Channel {
        reader.beginObject()
        // Each local starts as null so that the end of fromJson can tell a key that never
        // appeared. If a key is repeated in the input, its last value wins.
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required property fails here at once, while a missing key
                    // only fails after the loop.
                    programId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("programId", "programId", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    // An explicit null or an absent key both leave verticalImageUrl null.
                    verticalImageUrl = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    horizontalImageUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    ratingAge = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ratingAge", "ratingAge", reader)
                }
                6 -> {
                    onAir = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("onAir", "onAir", reader)
                }
                7 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    programUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("programUrl", "programUrl", reader)
                }
                9 -> {
                    clipCount = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("clipCount", "clipCount", reader)
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value. The value is skipped whole, even a nested object or array, which
                    // keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that are absent throw here. For example, JSON lacking "clipCount" fails
        // even when every other key is present.
        return Channel(
                programId = programId ?: throw JsonUtil.missingProperty("programId", "programId",
                        reader),
                title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
                verticalImageUrl = verticalImageUrl,
                horizontalImageUrl = horizontalImageUrl,
                profileImageUrl = profileImageUrl,
                ratingAge = ratingAge ?: throw JsonUtil.missingProperty("ratingAge", "ratingAge",
                        reader),
                onAir = onAir ?: throw JsonUtil.missingProperty("onAir", "onAir", reader),
                label = label,
                programUrl = programUrl ?: throw JsonUtil.missingProperty("programUrl",
                        "programUrl", reader),
                clipCount = clipCount ?: throw JsonUtil.missingProperty("clipCount", "clipCount",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, channel: Channel?) {
        // A null Channel is refused rather than written as JSON null. Callers that need null
        // output wrap this adapter with nullSafe().
        if (channel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programId")
        longAdapter.toJson(writer, channel.programId)
        writer.name("title")
        stringAdapter.toJson(writer, channel.title)
        writer.name("verticalImageUrl")
        nullableStringAdapter.toJson(writer, channel.verticalImageUrl)
        writer.name("horizontalImageUrl")
        nullableStringAdapter.toJson(writer, channel.horizontalImageUrl)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, channel.profileImageUrl)
        writer.name("ratingAge")
        intAdapter.toJson(writer, channel.ratingAge)
        writer.name("onAir")
        booleanAdapter.toJson(writer, channel.onAir)
        writer.name("label")
        nullableStringAdapter.toJson(writer, channel.label)
        writer.name("programUrl")
        stringAdapter.toJson(writer, channel.programUrl)
        writer.name("clipCount")
        intAdapter.toJson(writer, channel.clipCount)
        writer.endObject()
    }
}
