/*
 * Reads and writes a MyCookieInfo, which holds a nested CountSummary and a list of PlusCookie;
 * each is passed to the adapter Moshi supplies for its type. Names are matched against options and
 * unknown names are skipped. toJson always writes both names, even when a value is null.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MyCookieInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCookieInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countSummary", "availablePlusCookies")

    private val countSummaryAdapter: JsonAdapter<CountSummary?> = moshi.adapter(CountSummary::class.java)

    /**
     * The list type is built with Types.newParameterizedType so that Moshi looks up an adapter for
     * MutableList<PlusCookie> rather than for a raw list.
     */
    private val plusCookiesAdapter: JsonAdapter<MutableList<PlusCookie>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlusCookie::class.java))

    override fun toString(): String = "GeneratedJsonAdapter(MyCookieInfo)"

    override fun fromJson(reader: JsonReader): MyCookieInfo {
        // An absent list keeps the default empty list; an explicit null stays null.
        val value = MyCookieInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value.countSummary = countSummaryAdapter.fromJson(reader)
                1 -> value.availablePlusCookies = plusCookiesAdapter.fromJson(reader)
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

    /**
     * A null MyCookieInfo is refused here, while null fields inside it are handed on to the two
     * delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value: MyCookieInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countSummary")
        countSummaryAdapter.toJson(writer, value.countSummary)
        writer.name("availablePlusCookies")
        plusCookiesAdapter.toJson(writer, value.availablePlusCookies)
        writer.endObject()
    }
}
