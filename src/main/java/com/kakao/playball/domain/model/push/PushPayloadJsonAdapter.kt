/*
 * Converts between a JSON object and PushPayload through Moshi. fromJson matches each name against
 * four keys and reads every value with one shared String adapter. It rejects explicit nulls, skips
 * unknown names and records in a bit mask which keys it saw; the mask then picks between the plain
 * constructor and a reflective one that fills in defaults. toJson writes the same four keys in a
 * fixed order. The reflective constructor is looked up once and kept in a volatile field that
 * later calls share.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class PushPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PushPayload>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing on the first lookup just store equivalent objects.
     */
    @Volatile
    private var constructorRef: Constructor<PushPayload>? = null

    /**
     * A key's position in this list is what selectName returns, so the branch indexes 0 to 3 in
     * fromJson and the mask bit positions depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
        "imageUrl", "link")

    /**
     * The lookup passes the name title, but this one adapter reads and writes all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushPayload)"
    }

    override fun fromJson(reader: JsonReader): PushPayload {
        var title: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var link: String? = null
        reader.beginObject()
        // Every bit starts set and each key read clears its own bit. Reading only title and link
        // gives -1 and ~1 and ~8, which is -10, leaving bits 1 and 2 set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here; a key that is simply absent leaves the
                    // variable null and shows up only in the mask.
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw JsonUtil.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonUtil.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw JsonUtil.unexpectedNull("link", "link", reader)
                    }
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName consumes a name only when it matches, so both the unmatched name
                    // and its value must be skipped to reach the next pair.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == (1 shl 4).inv()) {
            val `title`: String =title!!

            val `description`: String =description!!

            val `imageUrl`: String =imageUrl!!

            val `link`: String =link!!

            PushPayload(`title`, `description`, `imageUrl`, `link`)
        } else {
            var localConstructor: Constructor<PushPayload>? = this.constructorRef
            if (localConstructor == null) {
                // The first use looks up the Kotlin default-arguments constructor, which takes the
                // four strings, an int mask and the marker type.
                localConstructor = PushPayload::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 tell that constructor to use the declared default for the
            // matching parameter; the trailing null fills the marker slot.
            localConstructor.newInstance(title, description, imageUrl, link, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PushPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val nonNullValue : PushPayload = value
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, nonNullValue.title)

        writer.name("description")
        stringAdapter.toJson(writer, nonNullValue.description)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, nonNullValue.imageUrl)

        writer.name("link")
        stringAdapter.toJson(writer, nonNullValue.link)

        writer.endObject()
    }
}
