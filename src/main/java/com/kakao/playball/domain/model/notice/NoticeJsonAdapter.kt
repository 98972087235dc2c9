/*
 * Converts between JSON objects and Notice values with Moshi, where linkUrl must be a non-null
 * string when present but may be left out. A one-bit mask records whether the key appeared. That
 * bit chooses between the public constructor and Kotlin's synthetic defaults constructor, which is
 * looked up by reflection on first need and cached.
 */
package com.kakao.playball.domain.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoticeJsonAdapter(moshi: Moshi) : JsonAdapter<Notice>() {
    @Volatile
    private var constructorRef: Constructor<Notice>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("linkUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "linkUrl")

    override fun fromJson(reader: JsonReader): Notice {
        // A cleared bit marks that linkUrl was present in the JSON
        var mask = -1
        var linkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    linkUrl = stringAdapter.fromJson(reader)
                    // Unlike absence, an explicit null is rejected here, before the bit is
                    // cleared.
                    if (linkUrl == null) {
                        throw Util.unexpectedNull("linkUrl", "linkUrl", reader)
                    }
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 1 cleared, reached only after a non-null linkUrl was read, which is
        // why the cast below cannot fail.
        if (mask == -2) {
            return Notice(linkUrl as String)
        }
        // A missing linkUrl takes the constructor's default value
        val localConstructor: Constructor<Notice> = this.constructorRef
            ?: Notice::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Here mask is -1, so linkUrl (still null) is ignored and the constructor supplies its
        // default.
        return localConstructor.newInstance(linkUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, notice: Notice?) {
        if (notice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkUrl")
        stringAdapter.toJson(writer, notice.linkUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Notice)"
}
