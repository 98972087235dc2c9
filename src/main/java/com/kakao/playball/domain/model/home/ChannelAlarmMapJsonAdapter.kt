/*
 * Reads and writes a ChannelAlarmMap as a JSON object with three required keys: channelId,
 * channelTitle and channelAlarm. Each key is handled by a delegate adapter taken from the Moshi
 * instance at construction. fromJson walks the object once, keeping values by key index in locals,
 * and builds the model only after the object closes so that absent keys can be reported. toJson
 * writes the same three names in a fixed order.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * JSON Adapter for [ChannelAlarmMap] which helps convert the model class into JSON and vice versa.
 */
class ChannelAlarmMapJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelAlarmMap>() {

    /**
     * Order matters here: selectName returns 0, 1 or 2 by position in this list, and the when
     * branches in fromJson depend on those numbers.
     */
    private val options = JsonReader.Options.of("channelId", "channelTitle", "channelAlarm")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "channelId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelTitle")

    private val channelAlarmAdapter: JsonAdapter<ChannelAlarm> =
            moshi.adapter(ChannelAlarm::class.java, emptySet(), "channelAlarm")

    /**
     * Converts the JSON string into [ChannelAlarmMap].
     * @param reader JsonReader
     * @return ChannalAlarmMap
     */
    override fun fromJson(reader: JsonReader): ChannelAlarmMap {
        // Each local stays null until its key is read; a key that appears twice keeps its last
        // value.
        var channelId: Long? = null
        var channelTitle: String? = null
        var channelAlarm: ChannelAlarm? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names give -1, and both the name and its whole value, nested objects
                    // included, are skipped so the reader stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a key that is present fails here at once, while an
                    // absent key fails only after the object closes.
                    channelId = longAdapter.fromJson(reader) ?: throw unexpectedNull("channelId", "channelId", reader)
                }

                1 -> {
                    channelTitle =
                            stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelTitle", "channelTitle", reader)
                }

                2 -> {
                    channelAlarm =
                            channelAlarmAdapter.fromJson(reader) ?: throw unexpectedNull("channelAlarm", "channelAlarm", reader)
                }
            }
        }
        reader.endObject()
        // Any local still null here belongs to a key that never appeared, so missingProperty
        // reports it; for example, an object with only channelId fails on channelTitle first.
        return ChannelAlarmMap(channelId = channelId ?: throw missingProperty("channelId", "channelId", reader),
                channelTitle = channelTitle ?: throw missingProperty("channelTitle", "channelTitle", reader),
                channelAlarm = channelAlarm ?: throw missingProperty("channelAlarm", "channelAlarm", reader))
    }

    /**
     * Converts a [ChannelAlarmMap] model class into JSON String.
     * @param writer JsonWriter
     * @param value ChannalAlarmMap
     */
    override fun toJson(writer: JsonWriter, value: ChannelAlarmMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("channelTitle")
        stringAdapter.toJson(writer, value.channelTitle)
        writer.name("channelAlarm")
        channelAlarmAdapter.toJson(writer, value.channelAlarm)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelAlarmMap)"
    }
}
