/*
 * Converts KatzReady to and from JSON with Moshi. The four string properties share one non-null
 * String adapter, and pit and pct use nullable adapters for their own types. Reading tracks the
 * six properties in a bit mask and calls the primary constructor when all six appear. Otherwise it
 * calls a cached reflective default-argument constructor that applies the class defaults. Writing
 * always emits all six keys in declaration order.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class KatzReadyJsonAdapter(moshi: Moshi) : JsonAdapter<KatzReady>() {

    /**
     * The indices 0 to 5 that selectName returns follow this order and match the mask bits 1, 2,
     * 4, 8, 16 and 32.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("linkId", "metaUrl", "uuid", "pit", "pct", "tid")

    /**
     * This one adapter serves linkId, metaUrl, uuid and tid.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "linkId")

    private val nullableKatzPitAdapter: JsonAdapter<KatzPit?> =
        moshi.adapter(KatzPit::class.java, emptySet(), "pit")

    private val nullableKatzPctAdapter: JsonAdapter<KatzPct?> =
        moshi.adapter(KatzPct::class.java, emptySet(), "pct")

    @Volatile
    private var constructorRef: Constructor<KatzReady>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzReady)"
    }

    override fun fromJson(reader: JsonReader): KatzReady {
        var mask0 = -1
        reader.beginObject()
        var linkId: String? = null
        var metaUrl: String? = null
        var uuid: String? = null
        var pit: KatzPit? = null
        var pct: KatzPct? = null
        // Like the other strings, tid starts null. If its key is missing, bit 5 stays set and the
        // default constructor replaces the null with an empty string.
        var tid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    linkId = stringAdapter.fromJson(reader)
                    // A JSON null for any of the four strings throws; only pit and pct may be
                    // null.
                    if (linkId == null) throw JsonUtil.unexpectedNull("linkId", "linkId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    metaUrl = stringAdapter.fromJson(reader)
                    if (metaUrl == null) throw JsonUtil.unexpectedNull("metaUrl", "metaUrl", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) throw JsonUtil.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pit = nullableKatzPitAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    pct = nullableKatzPctAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    tid = stringAdapter.fromJson(reader)
                    if (tid == null) throw JsonUtil.unexpectedNull("tid", "tid", reader)
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the six low bits cleared, meaning every key was seen. Example: with only
        // linkId and uuid present, mask0 = -6, so metaUrl and tid become empty strings and pit and
        // pct become null.
        if (mask0 == -64) {
            // These casts hold because with mask -64 each string key was read, and each read value
            // was checked to be non-null.
            return KatzReady(linkId as String, metaUrl as String, uuid as String, pit, pct, tid as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looked up once and kept in constructorRef. The last two parameter types are the
                // mask int and Kotlin's default-constructor marker.
                localConstructor = KatzReady::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    KatzPit::class.java, KatzPct::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                linkId, metaUrl, uuid, pit, pct,
                tid, mask0, null
            );
        }
    }

    /**
     * A null KatzReady throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: KatzReady?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("linkId")
        stringAdapter.toJson(writer, value.linkId)
        writer.name("metaUrl")
        stringAdapter.toJson(writer, value.metaUrl)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("pit")
        nullableKatzPitAdapter.toJson(writer, value.pit)
        writer.name("pct")
        nullableKatzPctAdapter.toJson(writer, value.pct)
        writer.name("tid")
        stringAdapter.toJson(writer, value.tid)
        writer.endObject()
    }
}
