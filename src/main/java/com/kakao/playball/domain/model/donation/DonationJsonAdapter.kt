/*
 * Reads and writes a Donation whose items and specialItems arrays hold item objects with the same
 * names, plus a MyCookieInfo read through Moshi. Donation and its items are rebuilt with copy for
 * each name found, so absent names keep the data-class defaults and a repeated name keeps its last
 * value. Items are parsed by hand with readList and readItem; a special item is read as a
 * NormalItem and then loses itemImage and isDefault. writeItem writes both kinds of item.
 */
package com.kakao.playball.domain.model.donation

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DonationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Donation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "specialItems", "usableCookieInfo")

    /**
     * Names inside one item object. The case numbers in readItem follow this order; for example,
     * messageLength is 4.
     */
    private val itemOptions: JsonReader.Options = JsonReader.Options.of("itemCount", "itemImage", "placeholder",
            "messageColor", "messageLength", "exposureSecond", "isDefault")

    private val cookieInfoAdapter: JsonAdapter<MyCookieInfo?> = moshi.adapter(MyCookieInfo::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(Donation)"

    override fun fromJson(reader: JsonReader): Donation {
        // Absent names keep the defaults of the data classes.
        var donation = Donation()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> donation = donation.copy(items = readList(reader) { readItem(reader) })
                1 -> donation = donation.copy(specialItems = readList(reader) {
                    // For {"itemCount":3,"itemImage":"a","isDefault":true}, the NormalItem carries
                    // all three values. The SpacialItem keeps only itemCount 3, together with the
                    // placeholder, colour, length and seconds.
                    readItem(reader).let { Donation.Companion.SpacialItem(it.itemCount, it.placeholder, it.messageColor, it.messageLength, it.exposureSecond) }
                })
                2 -> donation = donation.copy(usableCookieInfo = cookieInfoAdapter.fromJson(reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return donation
    }

    /**
     * Reads one JSON array and calls read once per element while the array has more, so an empty
     * array gives an empty list.
     */
    private fun <T> readList(reader: JsonReader, read: () -> T): List<T> {
        val list = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(read())
        }
        reader.endArray()
        return list
    }

    private fun readItem(reader: JsonReader): Donation.Companion.NormalItem {
        var item = Donation.Companion.NormalItem()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(itemOptions)) {
                // Values are read with the reader's typed calls, so each must already be of that
                // JSON type; for example, itemCount must be a number.
                0 -> item = item.copy(itemCount = reader.nextInt())
                1 -> item = item.copy(itemImage = reader.nextString())
                2 -> item = item.copy(placeholder = reader.nextString())
                3 -> item = item.copy(messageColor = reader.nextString())
                4 -> item = item.copy(messageLength = reader.nextInt())
                5 -> item = item.copy(exposureSecond = reader.nextInt())
                6 -> item = item.copy(isDefault = reader.nextBoolean())
                -1 -> {
                    // An unknown name inside an item is skipped together with its value, as at the
                    // top level.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return item
    }

    override fun toJson(writer: JsonWriter, value: Donation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items").beginArray()
        value.items.forEach { writeItem(writer, it, it.itemImage, it.isDefault) }
        writer.endArray()
        writer.name("specialItems").beginArray()
        value.specialItems.forEach { writeItem(writer, it, null, null) }
        writer.endArray()
        writer.name("usableCookieInfo")
        cookieInfoAdapter.toJson(writer, value.usableCookieInfo)
        writer.endObject()
    }

    /**
     * A null itemImage or isDefault leaves that name out. Special items always pass both as null,
     * and a normal item whose itemImage is null writes no itemImage.
     */
    private fun writeItem(writer: JsonWriter, item: Donation.Companion.Item, itemImage: String?, isDefault: Boolean?) {
        writer.beginObject()
        writer.name("itemCount").value(item.itemCount.toLong())
        if (itemImage != null) writer.name("itemImage").value(itemImage)
        writer.name("placeholder").value(item.placeholder)
        writer.name("messageColor").value(item.messageColor)
        writer.name("messageLength").value(item.messageLength.toLong())
        writer.name("exposureSecond").value(item.exposureSecond.toLong())
        if (isDefault != null) writer.name("isDefault").value(isDefault)
        writer.endObject()
    }
}
