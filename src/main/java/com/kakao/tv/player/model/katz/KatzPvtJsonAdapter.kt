/*
 * Converts KatzPvt to and from JSON with Moshi, reading an optional version string and an optional
 * list of KatzPvtEvent. The list's elements are decoded by whatever adapter Moshi supplies for
 * KatzPvtEvent. A two-bit mask records which keys appeared. With both keys present it uses the
 * primary constructor; otherwise it uses a cached reflective default-argument constructor that
 * supplies the missing values.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil

internal class KatzPvtJsonAdapter(moshi: Moshi) : JsonAdapter<KatzPvt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("version", "events")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "version")

    /**
     * Passes the parameterized List<KatzPvtEvent> type so that the list adapter knows the element
     * type, which is erased at runtime.
     */
    private val nullableListOfKatzPvtEventAdapter: JsonAdapter<List<KatzPvtEvent>?> =
        moshi.adapter(
            TypeUtil.newParameterizedType(
                List::class.java, KatzPvtEvent::class.java
            ), emptySet(), "events"
        )

    @Volatile
    private var constructorRef: Constructor<KatzPvt>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzPvt)"
    }

    override fun fromJson(reader: JsonReader): KatzPvt {
        // Bit 0 stands for version and bit 1 for events, and clearing both gives -4. Example: JSON
        // with only "events" leaves mask0 = -3, so version takes its default.
        var mask0 = -1
        reader.beginObject()
        var version: String? = null
        var events: List<KatzPvtEvent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the non-null adapters, this one accepts an explicit JSON null, and
                    // the key still counts as present and clears its bit.
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    events = nullableListOfKatzPvtEventAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return KatzPvt(version, events)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = KatzPvt::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The int mask comes before the null marker argument, matching the parameter list
            // looked up above.
            return localConstructor.newInstance(version, events, mask0, null);
        }
    }

    override fun toJson(writer: JsonWriter, value: KatzPvt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("events")
        nullableListOfKatzPvtEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
