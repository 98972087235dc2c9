/*
 * Converts AdvertisementSlot to and from JSON. slotType is a required string, item goes through
 * the adapter Moshi resolves for AdvertisementSlot.Item, and _links is an optional string map.
 * Only links has a default, so only its bit is tracked in the mask, and the required members are
 * checked for presence after the object ends. When _links appeared the constructor is called
 * directly; otherwise the cached synthetic defaults constructor supplies its default.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AdvertisementSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisementSlot>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("slotType", "item", "_links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "slotType")

    private val itemAdapter: JsonAdapter<AdvertisementSlot.Item> =
            moshi.adapter<AdvertisementSlot.Item>(AdvertisementSlot.Item::class.java, emptySet(),
            "item")

    /**
     * Built from a parameterized java.util.Map type, so Moshi's map support reads both keys and
     * values as strings. The JSON key it matches is "_links", not the property name.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter<Map<String, String>>(TypeUtil.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<AdvertisementSlot>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AdvertisementSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): AdvertisementSlot {
        var slotType: String? = null
        var item: AdvertisementSlot.Item? = null
        var links: Map<String, String>? = null
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails at once, but an absent slotType is caught only after
                    // endObject, by the missingProperty checks.
                    slotType = stringAdapter.fromJson(reader)
                    if (slotType == null) {
                        throw JsonUtil.unexpectedNull("slotType", "slotType", reader)
                    }
                }
                1 -> {
                    item = itemAdapter.fromJson(reader)
                    if (item == null) {
                        throw JsonUtil.unexpectedNull("item", "item", reader)
                    }
                }
                2 -> {
                    // Null is accepted here and still clears bit 0x4, so an explicit null
                    // overrides the default.
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when _links appeared. For example, {"slotType":"ad","item":{...}}
        // without _links leaves -1, which differs from 0xfffffffb, so the reflective branch runs
        // with bit 0x4 set and links takes its declared default.
        if (_mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (slotType == null) {
                throw JsonUtil.missingProperty("slotType", "slotType", reader)
            }
            if (item == null) {
                throw JsonUtil.missingProperty("item", "item", reader)
            }
            return AdvertisementSlot(slotType, item, links)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdvertisementSlot> =
                        this.constructorRef ?:
                        AdvertisementSlot::class.java.getDeclaredConstructor(String::class.java,
                            AdvertisementSlot.Item::class.java,
                            Map::class.java, Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required members are checked inline here too, so a missing slotType or item fails
            // before the constructor is invoked.
            return localConstructor.newInstance(slotType ?:
                        throw JsonUtil.missingProperty("slotType", "slotType", reader),
                        item ?: throw JsonUtil.missingProperty("item", "item", reader),
                        links, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdvertisementSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotType")
        stringAdapter.toJson(writer, value.slotType)
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        // Written under the JSON name "_links" so that the output reads back through the same
        // options table.
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
