/*
 * Reads and writes a PlusCookie as a flat JSON object of twelve names through Moshi. Each value
 * goes to a primitive, String, Cookie or Channel-list adapter according to its type. fromJson
 * starts from a default PlusCookie and sets each property as its name is met, so names may come in
 * any order. toJson writes all twelve in the order of options. The cookie and sendableCookie
 * properties share one Cookie adapter.
 */
package com.kakao.playball.domain.model.cookie

import com.kakao.playball.domain.model.channel.Channel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlusCookieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlusCookie>() {
    /**
     * Each name's index here is its case number in fromJson, so a name that is added or moved
     * needs its branch moved too; for example, endTime is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "transactionId", "title",
            "endTime", "status", "feeRate", "cookie", "sendableCookie", "imageUrl", "channels", "priority",
            "showAllChannels")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!)
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!)
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!)
    /**
     * Used for title, endTime, status and imageUrl. These properties accept null, unlike the five
     * primitive ones read with !!.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val cookieAdapter: JsonAdapter<Cookie?> = moshi.adapter(Cookie::class.java)
    private val channelsAdapter: JsonAdapter<List<Channel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Channel::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(PlusCookie)"

    override fun fromJson(reader: JsonReader): PlusCookie {
        // Absent properties keep their defaults.
        val value = PlusCookie()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The !! turns a null read into an exception, since id is an Int and cannot hold
                // null.
                0 -> value.id = intAdapter.fromJson(reader)!!
                1 -> value.transactionId = intAdapter.fromJson(reader)!!
                2 -> value.title = stringAdapter.fromJson(reader)
                3 -> value.endTime = stringAdapter.fromJson(reader)
                4 -> value.status = stringAdapter.fromJson(reader)
                5 -> value.feeRate = floatAdapter.fromJson(reader)!!
                6 -> value.cookie = cookieAdapter.fromJson(reader)
                7 -> value.sendableCookie = cookieAdapter.fromJson(reader)
                8 -> value.imageUrl = stringAdapter.fromJson(reader)
                9 -> value.channels = channelsAdapter.fromJson(reader)
                10 -> value.priority = intAdapter.fromJson(reader)!!
                11 -> value.showAllChannels = booleanAdapter.fromJson(reader)!!
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: PlusCookie?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("transactionId").value(value.transactionId)
        // Strings and primitives go straight to writer.value, while the two Cookie values and the
        // channels list go through their adapters after the name is written.
        writer.name("title").value(value.title)
        writer.name("endTime").value(value.endTime)
        writer.name("status").value(value.status)
        writer.name("feeRate").value(value.feeRate)
        writer.name("cookie")
        cookieAdapter.toJson(writer, value.cookie)
        writer.name("sendableCookie")
        cookieAdapter.toJson(writer, value.sendableCookie)
        writer.name("imageUrl").value(value.imageUrl)
        writer.name("channels")
        channelsAdapter.toJson(writer, value.channels)
        writer.name("priority").value(value.priority)
        writer.name("showAllChannels").value(value.showAllChannels)
        writer.endObject()
    }
}
