/*
 * Converts Link to and from a JSON object with "title" and "url" keys via Moshi, sharing one
 * string delegate. fromJson accepts the keys in any order, ignores other keys, and requires both
 * keys to be present and non-null. toJson writes title, then url.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    private val options = JsonReader.Options.of("title", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Link)"
    }

    override fun fromJson(reader: JsonReader): Link {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            // Following the options order, selectName returns 0 for "title", 1 for "url" and -1
            // for anything else. For {"url":"u","title":"t","x":1}, the branches run 1, then 0,
            // then -1, which skips x.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing throws here, after the whole object has been consumed.
        return Link(title ?: throw JsonUtil.missingProperty("title", "title", reader),
                url ?: throw JsonUtil.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, link: Link?) {
        if (link == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, link.title)
        writer.name("url")
        stringAdapter.toJson(writer, link.url)
        writer.endObject()
    }
}
