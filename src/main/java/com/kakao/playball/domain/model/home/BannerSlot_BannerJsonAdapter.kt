/*
 * Converts BannerSlot.Banner objects to and from JSON objects keyed id, color, imageUrl, targetUrl
 * and title. fromJson collects each key's value into a local, skips unknown keys, and then calls
 * the constructor directly. id, color and targetUrl must be present and non-null, while imageUrl
 * and title may be null or absent and then stay null. toJson writes all five keys in a fixed
 * order.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BannerSlot_BannerJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSlot.Banner>() {
    /**
     * The index order here matches the when branches, from 0 for id to 4 for title; unknown keys
     * give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "color", "imageUrl", "targetUrl", "title")

    /**
     * Shared by the three required keys; a JSON null read through it returns null, which fromJson
     * turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(BannerSlot.Banner)"

    override fun fromJson(reader: JsonReader): BannerSlot.Banner {
        var id: String? = null
        var color: String? = null
        var imageUrl: String? = null
        var targetUrl: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 ->
                    color = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "color",
                        "color",
                        reader,
                    )

                // There is no null check here, so an explicit null and a missing key both leave
                // imageUrl null.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)

                3 ->
                    targetUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "targetUrl",
                        "targetUrl",
                        reader,
                    )

                4 -> title = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required key that never appeared is reported as missing, which is a different error
        // from unexpectedNull for a key present with null.
        return BannerSlot.Banner(
            id = id ?: throw missingProperty("id", "id", reader),
            color = color ?: throw missingProperty("color", "color", reader),
            imageUrl = imageUrl,
            targetUrl = targetUrl ?: throw missingProperty("targetUrl", "targetUrl", reader),
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerSlot.Banner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("color")
        stringAdapter.toJson(writer, value.color)

        // A null imageUrl or title is passed to the nullable adapter; the writer's serializeNulls
        // setting decides whether the key is then written with null or dropped.
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)

        writer.name("targetUrl")
        stringAdapter.toJson(writer, value.targetUrl)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
