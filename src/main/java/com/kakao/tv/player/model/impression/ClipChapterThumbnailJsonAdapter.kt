/*
 * Converts ClipChapterThumbnail to and from a JSON object with the keys thumbnailUrl, timeInSec
 * and isDefault. Each value is handled by an adapter taken from the Moshi instance at
 * construction. Reading accepts the keys in any order, collects them into nullable locals and
 * builds the object only after the closing brace. It throws if a key is missing or holds null.
 * Writing emits all three keys in a fixed order.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ClipChapterThumbnailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClipChapterThumbnail>() {
    /**
     * selectName returns the index in this list (0, 1, 2), so reordering the keys means changing
     * the when branches in fromJson as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "timeInSec", "isDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "timeInSec")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun toString(): String = "GeneratedJsonAdapter(ClipChapterThumbnail)"

    override fun fromJson(reader: JsonReader): ClipChapterThumbnail {
        var thumbnailUrl: String? = null
        var timeInSec: Int? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and the key and its value are both skipped, so extra fields
            // are ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, which keeps it apart from a key that is
                // absent.
                0 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "thumbnailUrl", "thumbnailUrl", reader)
                1 -> timeInSec = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "timeInSec", "timeInSec", reader)
                2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "isDefault", "isDefault", reader)
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so for example {"thumbnailUrl":"a","timeInSec":5}
        // fails here with missingProperty for isDefault.
        return ClipChapterThumbnail(thumbnailUrl ?: throw JsonUtil.missingProperty(
            "thumbnailUrl", "thumbnailUrl", reader), timeInSec ?: throw JsonUtil.missingProperty(
            "timeInSec", "timeInSec", reader), isDefault ?: throw JsonUtil.missingProperty(
            "isDefault", "isDefault", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ClipChapterThumbnail?) {
        // Null is rejected rather than written as JSON null, and calling nullSafe() on this
        // adapter gives one that writes null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("timeInSec")
        intAdapter.toJson(writer, value_.timeInSec)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
