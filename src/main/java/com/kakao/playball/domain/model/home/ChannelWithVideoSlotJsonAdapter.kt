/*
 * Reads and writes ChannelWithVideoSlot as a JSON object, passing each field to an adapter taken
 * from Moshi at construction. fromJson requires slotType and item, accepts null or absence for
 * groupType and _links, and uses a bitmask to track whether _links was present. If it was, the
 * primary constructor is called directly; if not, a cached reflective constructor applies the
 * default for links. toJson always writes all four names, including nulls.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.home.ChannelWithVideoSlot.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

/**
 * JSON Adapter for [ChannelWithVideoSlot] which converts JSON into its model class.
 */
class ChannelWithVideoSlotJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelWithVideoSlot>() {

    private val options = JsonReader.Options.of("slotType", "groupType", "item", "_links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slotType")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "groupType")

    private val itemAdapter: JsonAdapter<Item> = moshi.adapter(Item::class.java, emptySet(), "item")

    /**
     * MutableMap::class.java is java.util.Map, the type that Kotlin's Map<String, String> maps to,
     * so Moshi resolves a map adapter for String keys and values.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(TypeUtil.newParameterizedType(MutableMap::class.java, String::class.java,
                    String::class.java), emptySet(), "links")

    /**
     * This constructor takes the four fields plus an Int mask and a marker. It is looked up on
     * first use and then reused, and it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelWithVideoSlot>? = null

    /**
     * Converts the JSON string into [ChannelWithVideoSlot].
     * @param reader JsonReader
     * @return a ChannelWithVideoSlot object.
     */
    override fun fromJson(reader: JsonReader): ChannelWithVideoSlot {
        var slotType: String? = null
        var itemGroupType: String? = null
        var item: Item? = null
        var links: Map<String, String>? = null

        // A set bit marks a parameter that should take its default; -1 starts with every bit set,
        // and only bit 3, for links as the fourth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    slotType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slotType", "slotType", reader)
                }

                1 -> {
                    // There is no null check here: groupType is nullable, and a missing key also
                    // leaves it null.
                    itemGroupType = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    item = itemAdapter.fromJson(reader) ?: throw unexpectedNull("item", "item", reader)
                }

                3 -> {
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    // 0xfffffff7 has only bit 3 clear, so this records that _links was given, even
                    // if its value was an explicit null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // A mask equal to 0xfffffff7 means no parameter needs its default, so the plain
        // constructor is enough; with no _links key the mask stays -1 and this branch is skipped.
        if (mask0 == 0xfffffff7.toInt()) {
            return ChannelWithVideoSlot(
                    slotType = slotType ?: throw missingProperty("slotType", "slotType", reader),
                    groupType = itemGroupType,
                    item = item ?: throw missingProperty("item", "item", reader),
                    links = links
            )
        }

        val constructorRef =
                this.constructorRef ?: ChannelWithVideoSlot::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Item::class.java, Map::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }

        // The trailing null fills the marker parameter, and because bit 3 of mask0 is still set,
        // the constructor gives links its declared default, null.
        return constructorRef.newInstance(slotType ?: throw missingProperty("slotType", "slotType", reader),
                itemGroupType, item ?: throw missingProperty("item", "item", reader), links, mask0, null)
    }


    /**
     * Converts a [ChannelWithVideoSlot] model class into JSON String.
     * @param writer JsonWriter
     * @param value ChannelWithVideoSlot
     */
    override fun toJson(writer: JsonWriter, value: ChannelWithVideoSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotType")
        stringAdapter.toJson(writer, value.slotType)
        writer.name("groupType")
        nullableStringAdapter.toJson(writer, value.groupType)
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelWithVideoSlot)"
    }
}
