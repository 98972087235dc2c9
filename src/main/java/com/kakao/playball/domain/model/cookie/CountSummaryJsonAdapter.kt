/*
 * Reads and writes a CountSummary as a JSON object of four integer counts through Moshi. fromJson
 * starts from a fresh CountSummary and assigns each known count as its name comes up, so names may
 * arrive in any order. toJson always writes all four names in a fixed order.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCookieCount",
            "chargedCookieCount", "plusCookieCount", "acceptablePromotionCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!)

    override fun toString(): String = "GeneratedJsonAdapter(CountSummary)"

    override fun fromJson(reader: JsonReader): CountSummary {
        // An absent count keeps its default of 0.
        val value = CountSummary()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 without consuming an unknown
            // name. For {"plusCookieCount":3,"x":1}, case 2 sets plusCookieCount to 3, then -1
            // skips x and its value. A name given twice keeps its last value.
            when (reader.selectName(options)) {
                // The !! turns a null read into an exception instead of storing it in an Int
                // property.
                0 -> value.totalCookieCount = intAdapter.fromJson(reader)!!
                1 -> value.chargedCookieCount = intAdapter.fromJson(reader)!!
                2 -> value.plusCookieCount = intAdapter.fromJson(reader)!!
                3 -> value.acceptablePromotionCount = intAdapter.fromJson(reader)!!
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

    override fun toJson(writer: JsonWriter, value: CountSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCookieCount").value(value.totalCookieCount)
        writer.name("chargedCookieCount").value(value.chargedCookieCount)
        writer.name("plusCookieCount").value(value.plusCookieCount)
        writer.name("acceptablePromotionCount").value(value.acceptablePromotionCount)
        writer.endObject()
    }
}
