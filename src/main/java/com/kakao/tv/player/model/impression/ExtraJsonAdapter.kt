/*
 * Converts Extra to and from JSON with Moshi. It uses one Long adapter for nextInterval and one
 * nullable String adapter shared by the other three names. Reading walks the object's keys and
 * records in a bit mask which of the four were seen. It then builds Extra through the plain
 * constructor, or through a cached default-filling constructor when a key was missing, so that
 * Kotlin defaults apply. Writing always emits all four names in a fixed order.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extra>() {

    /**
     * Cached lookup of the default-filling constructor. Concurrent first calls may each resolve
     * it, and whichever write lands last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Extra>? = null

    /**
     * The index in this list is what selectName returns, so the order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nextInterval",
        "displayTitle",
        "totalCcuCount",
        "updateTime"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "nextIntervalSeconds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayTitle")

    override fun toString(): String = "GeneratedJsonAdapter(Extra)"

    override fun fromJson(reader: JsonReader): Extra {
        var nextIntervalSeconds: Long = 0L
        reader.beginObject()

        // Starts with every bit set, and each key seen clears its own bit, from 1 for nextInterval
        // through 8 for updateTime. Bits still set later tell the constructor which parameters
        // take their default.
        var mask = -1
        var displayTitle: String? = null
        var totalCcuCount: String? = null
        var updateTime: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails because the property is a non-null Long, and a
                    // repeated key simply overwrites the earlier value.
                    nextIntervalSeconds = longAdapter.fromJson(reader) ?: run {
                        throw JsonUtil.unexpectedNull("nextIntervalSeconds", "nextInterval", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    totalCcuCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present, so no defaults are needed
        if (mask == -16) {
            return Extra(
                nextIntervalSeconds = nextIntervalSeconds,
                displayTitle = displayTitle,
                totalCcuCount = totalCcuCount,
                updateTime = updateTime
            )
        }

        // Otherwise use the synthetic constructor that fills in the defaults for missing fields
        val constructor = constructorRef ?: Extra::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: when only displayTitle is present, mask is -1 and not 2, which is -3. The bits
        // 1, 4 and 8 stay set, so the other three properties get their defaults of 0 and null.
        return constructor.newInstance(nextIntervalSeconds, displayTitle, totalCcuCount, updateTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Extra?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("nextInterval")
        longAdapter.toJson(writer, value.nextIntervalSeconds)

        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, value.displayTitle)

        writer.name("totalCcuCount")
        nullableStringAdapter.toJson(writer, value.totalCcuCount)

        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)

        writer.endObject()
    }
}
