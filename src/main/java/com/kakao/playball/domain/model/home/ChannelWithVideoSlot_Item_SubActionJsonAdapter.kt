/*
 * Reads and writes ChannelWithVideoSlot.Item.SubAction objects with Moshi, using one adapter for
 * the required type string and another for the optional tooltip and linkUrl. fromJson collects
 * names in any order, skips unknown ones and then constructs SubAction directly with all three
 * values. toJson writes the three names in a fixed order.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ChannelWithVideoSlot_Item_SubActionJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelWithVideoSlot.Item.SubAction>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // selectName indexes follow this order: 0 is type, 1 is tooltip, 2 is linkUrl.
        val options = JsonReader.Options.of("type", "tooltip", "linkUrl")
        this.options = options

        val emptySet = emptySet<Annotation>()

        stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "type")
        // This nullable adapter is shared by tooltip and linkUrl, both String?.
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "tooltip")
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelWithVideoSlot.Item.SubAction)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelWithVideoSlot.Item.SubAction {
        var type: String? = null
        var tooltip: String? = null
        var linkUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // type rejects an explicit JSON null here, and an absent name after endObject
                    // through missingProperty.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> tooltip = nullableStringAdapter.fromJson(reader)
                2 -> linkUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ChannelWithVideoSlot.Item.SubAction(
                type = type ?: throw Util.missingProperty("type", "type", reader)
                , tooltip = tooltip
                , linkUrl = linkUrl)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, action: ChannelWithVideoSlot.Item.SubAction?) {
        // Null values are refused; callers writing an optional SubAction need nullSafe().
        if (action == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, action.type)
        writer.name("tooltip")
        nullableStringAdapter.toJson(writer, action.tooltip)
        writer.name("linkUrl")
        nullableStringAdapter.toJson(writer, action.linkUrl)
        writer.endObject()
    }

}
