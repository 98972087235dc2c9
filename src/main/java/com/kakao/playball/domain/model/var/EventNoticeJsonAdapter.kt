/*
 * Converts EventNotice to and from a JSON object of ten keys, each of which has a default in the
 * class. fromJson reads keys in any order and clears bit n of mask0 when key n of options is read.
 * It then calls the primary constructor when all ten were seen, or else the cached reflective
 * default-arguments constructor with the mask. toJson writes all ten keys in a fixed order and
 * rejects a null value.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class EventNoticeJsonAdapter(moshi: Moshi) : JsonAdapter<EventNotice>() {
    @Volatile
    private var constructorRef: Constructor<EventNotice>? = null

    /**
     * The position in this list is the selectName result and also the mask bit the matching branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "disableCheckDay", "endTime", "eventType", "eventUrl", "frequencyHours", "linkUrl",
            "message", "startTime", "title")

    /**
     * Shared by id, disableCheckDay and frequencyHours; a null result is rejected in each of those
     * branches.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "endTime")

    private val nullableEventTypeAdapter: JsonAdapter<EventType?> =
            moshi.adapter(EventType::class.java, emptySet(), "eventType")

    override fun toString(): String = "GeneratedJsonAdapter(EventNotice)"

    override fun fromJson(reader: JsonReader): EventNotice {
        // The three Long properties start at 0 rather than null; if their key is absent the mask
        // bit stays set and the class default is used instead of 0.
        var id: Long = 0
        reader.beginObject()
        var disableCheckDay: Long = 0
        var frequencyHours: Long = 0
        // A bit stays set for each defaulted property missing from the JSON.
        var mask0 = -1
        var endTime: String? = null
        var eventType: EventType? = null
        var eventUrl: String? = null
        var linkUrl: String? = null
        var message: String? = null
        var startTime: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws even though id has a default; only a missing key falls
                    // back to it.
                    id = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id",
                            "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    disableCheckDay = longAdapter.fromJson(reader) ?:
                            throw JsonUtil.missingProperty("disableCheckDay", "disableCheckDay", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null clears the bit, so the property is null, not its default;
                    // the same holds for the other String and EventType branches.
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    eventType = nullableEventTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    eventUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    frequencyHours = longAdapter.fromJson(reader) ?:
                            throw JsonUtil.missingProperty("frequencyHours",
                            "frequencyHours", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            // Unknown name, skip it.
                -1 -> {
                    // Consumes the unknown name and its whole value so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is ~0x3FF, with bits 0–9 all cleared, so every key was read and no default is
        // needed.
        if (mask0 == -1024) {
            return EventNotice(
                    id = id,
                    disableCheckDay = disableCheckDay,
                    endTime = endTime,
                    eventType = eventType,
                    eventUrl = eventUrl,
                    frequencyHours = frequencyHours,
                    linkUrl = linkUrl,
                    message = message,
                    startTime = startTime,
                    title = title
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor: Constructor<EventNotice> = this.constructorRef
                ?: EventNotice::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, EventType::class.java,
                        String::class.java, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Example: JSON lacking only "frequencyHours" leaves bit 0x20 set, so mask0 is -1024 or
        // 0x20 = -992, and the constructor ignores the 0 passed for frequencyHours and uses its
        // default. The argument order must match the getDeclaredConstructor signature: ten
        // properties, the mask, then a null marker.
        return localConstructor.newInstance(id, disableCheckDay, endTime, eventType, eventUrl,
                frequencyHours, linkUrl, message, startTime, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: EventNotice?) {
        // Fails fast on null; wrap with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, including null-valued ones, which the writer drops
        // unless it serializes nulls.
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("disableCheckDay")
        longAdapter.toJson(writer, value.disableCheckDay)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)
        writer.name("eventType")
        nullableEventTypeAdapter.toJson(writer, value.eventType)
        writer.name("eventUrl")
        nullableStringAdapter.toJson(writer, value.eventUrl)
        writer.name("frequencyHours")
        longAdapter.toJson(writer, value.frequencyHours)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, value.linkUrl)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
