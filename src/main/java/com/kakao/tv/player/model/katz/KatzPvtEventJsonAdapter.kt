/*
 * Converts KatzPvtEvent to and from JSON with Moshi, handing each field to a sub-adapter taken
 * from the Moshi instance at construction. Reading walks the object's keys and records in a bit
 * mask which of the five properties appeared. If all five appeared it calls the primary
 * constructor; otherwise it calls a reflectively found Kotlin default-argument constructor that
 * fills in the missing ones. Writing emits all five keys in declaration order.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class KatzPvtEventJsonAdapter(moshi: Moshi) : JsonAdapter<KatzPvtEvent>() {

    /**
     * The order of these keys fixes the indices that selectName returns: 0 withAdId, 1 time, 2
     * url, 3 type, 4 name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("withAdId", "time", "url", "type", "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "withAdId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableTypeAdapter: JsonAdapter<KatzPvtEvent.Type?> =
        moshi.adapter(KatzPvtEvent.Type::class.java, emptySet(), "type")

    private val nullableNameAdapter: JsonAdapter<KatzPvtEvent.Name?> =
        moshi.adapter(KatzPvtEvent.Name::class.java, emptySet(), "name")

    /**
     * Holds the default-argument constructor once the first partial read has looked it up. Threads
     * racing on that first read may each look it up, and every write stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<KatzPvtEvent>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzPvtEvent)"
    }

    override fun fromJson(reader: JsonReader): KatzPvtEvent {
        // Each bit starts set and is cleared when its key is read. A bit still set at the end
        // tells the default constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        var withAdId: Boolean? = false
        var time: Int? = 0
        var url: String? = null
        var type: KatzPvtEvent.Type? = null
        var name: KatzPvtEvent.Name? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    withAdId = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws here and never reaches
                    // the constructor. Type and name below accept null.
                    if (withAdId == null) throw JsonUtil.unexpectedNull(
                        "withAdId",
                        "withAdId",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    time = intAdapter.fromJson(reader)
                    if (time == null) throw JsonUtil.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = nullableNameAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }

        reader.endObject()
        // all five properties were present
        if (mask0 == -32) {
            return KatzPvtEvent(
                withAdId!!,
                time!!,
                url as String,
                type,
                name)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the property types plus the int mask and the marker type
                // that Kotlin appends to default-argument constructors.
                localConstructor = KatzPvtEvent::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    KatzPvtEvent.Type::class.java, KatzPvtEvent.Name::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Example: JSON with only withAdId, time, type and name clears bits 0, 1, 3 and 4,
            // which leaves mask0 = -28 with bit 2 set. The url parameter therefore gets its
            // default empty string. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                withAdId,
                time,
                url,
                type,
                name,
                mask0,
                null);
        }
    }

    override fun toJson(writer: JsonWriter, value: KatzPvtEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including type and name when they are null.
        writer.beginObject()
        writer.name("withAdId")
        booleanAdapter.toJson(writer, value.withAdId)
        writer.name("time")
        intAdapter.toJson(writer, value.time)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        nullableNameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
