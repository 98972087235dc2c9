/*
 * Converts ChannelAlarm objects to and from JSON objects with six keys, each handled by a child
 * adapter from the Moshi instance. fromJson reads keys in any order and clears one mask bit for
 * each key it reads. If all six were read, it calls the constructor directly. Otherwise a cached
 * reflective constructor receives the mask and applies ChannelAlarm's declared defaults to the
 * properties whose bits are still set. An explicit null is rejected for every key except _links,
 * and toJson always writes all six keys in a fixed order.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ChannelAlarmJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelAlarm>() {
    /**
     * Looked up on the first incomplete object and reused after that; Volatile makes the cached
     * value visible across threads, and concurrent first calls just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelAlarm>? = null

    /**
     * Positions here are the when branch numbers and also decide which mask bit each key clears:
     * index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shouldHide",
        "type",
        "mode",
        "isTalkChannelSub",
        "isTalkCalendarSub",
        "_links",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shouldHide")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Maps the strings all, smart and off to Mode values through the enum's Json names; any other
     * string makes reading fail.
     */
    private val modeAdapter: JsonAdapter<ChannelAlarm.Mode> =
        moshi.adapter(ChannelAlarm.Mode::class.java, emptySet(), "mode")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "_links",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ChannelAlarm)"

    override fun fromJson(reader: JsonReader): ChannelAlarm {
        // These starting values never reach the result: a read overwrites them, and an unread
        // property keeps its mask bit set, so the constructor uses its default instead.
        var shouldHide: Boolean = false
        var type: String? = null
        var mode: ChannelAlarm.Mode? = null
        var isTalkChannelSub: Boolean = false
        var isTalkCalendarSub: Boolean = false
        var links: Map<String, String>? = null
        // Each property read clears its bit; bits still set take the constructor default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shouldHide =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "shouldHide",
                            "shouldHide",
                            reader,
                        )
                    mask = mask and 1.inv()
                }

                1 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    mode =
                        modeAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "mode",
                            "mode",
                            reader,
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    isTalkChannelSub =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isTalkChannelSub",
                            "isTalkChannelSub",
                            reader,
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    isTalkCalendarSub =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isTalkCalendarSub",
                            "isTalkCalendarSub",
                            reader,
                        )
                    // 0x10 is bit 4 (16), for the fifth key; the next branch uses 0x20 (32) for
                    // the sixth.
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -64 is -1 with bits 0 to 5 cleared (-1 and not 63), meaning all six keys were read; an
        // object with only shouldHide gives mask -2 and takes the reflective path instead.
        if (mask == -64) {
            // The casts hold because type and mode were given non-null values when bits 1 and 2
            // were cleared.
            return ChannelAlarm(
                shouldHide = shouldHide,
                type = type as String,
                mode = mode as ChannelAlarm.Mode,
                isTalkChannelSub = isTalkChannelSub,
                isTalkCalendarSub = isTalkCalendarSub,
                _links = links,
            )
        }

        val localConstructor: Constructor<ChannelAlarm> = this.constructorRef
            ?: ChannelAlarm::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                ChannelAlarm.Mode::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Example: {"mode":"smart"} leaves mask -5, so shouldHide, type, isTalkChannelSub,
        // isTalkCalendarSub and _links take their defaults (false, tvapp, false, false, null)
        // while mode is SMART; the final null fills the marker argument.
        return localConstructor.newInstance(
            shouldHide,
            type,
            mode,
            isTalkChannelSub,
            isTalkCalendarSub,
            links,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelAlarm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shouldHide")
        booleanAdapter.toJson(writer, value.shouldHide)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)

        writer.name("isTalkChannelSub")
        booleanAdapter.toJson(writer, value.isTalkChannelSub)

        writer.name("isTalkCalendarSub")
        booleanAdapter.toJson(writer, value.isTalkCalendarSub)

        // A null _links goes to the nullable adapter, and the writer's serializeNulls setting
        // decides whether the key appears with null or is left out.
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value._links)

        writer.endObject()
    }
}
