/*
 * Converts BannerSlot objects to and from JSON objects with the keys slotType, list and _links,
 * passing each value to a child adapter taken from the Moshi instance at construction. fromJson
 * reads keys in any order into locals. It then builds the result with the plain constructor when
 * _links was present, or with a cached reflective constructor that fills in the default for a
 * missing _links. slotType and list must be present and non-null, or reading fails. toJson always
 * writes all three keys in a fixed order.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class BannerSlotJsonAdapter(moshi: Moshi) : JsonAdapter<BannerSlot>() {
    /**
     * Cached the first time the default-filling path runs and reused after that; Volatile lets
     * other threads see it once set, and a race only makes the lookup run twice.
     */
    @Volatile
    private var constructorRef: Constructor<BannerSlot>? = null

    /**
     * selectName returns a key's index in this list, or -1 for any other key, so the order here
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slotType", "list", "_links")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slotType")

    private val listOfBannerAdapter: JsonAdapter<List<BannerSlot.Banner>> =
        moshi.adapter(
            newParameterizedType(
                List::class.java,
                BannerSlot.Banner::class.java,
            ),
            emptySet(),
            "list",
        )

    /**
     * Accepts a JSON null, so an explicit _links: null leaves links null and still clears its mask
     * bit.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "links",
        )

    override fun toString(): String = "GeneratedJsonAdapter(BannerSlot)"

    override fun fromJson(reader: JsonReader): BannerSlot {
        var slotType: String? = null
        var list: List<BannerSlot.Banner>? = null
        var links: Map<String, String>? = null
        // Bit 2 is cleared once "_links" was read; otherwise the constructor default applies.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    slotType =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "slotType",
                            "slotType",
                            reader,
                        )

                1 ->
                    list =
                        listOfBannerAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "list",
                            "list",
                            reader,
                        )

                2 -> {
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 4.inv() is -1 with only bit 2 cleared, which means _links was seen; every value is then
        // known and no defaults are needed.
        if (mask == 4.inv()) {
            return BannerSlot(
                slotType = slotType ?: throw missingProperty("slotType", "slotType", reader),
                list = list ?: throw missingProperty("list", "list", reader),
                links = links,
            )
        }

        // Reached only when _links was absent, with mask still -1, so the Kotlin default-argument
        // constructor uses the declared default for links; slotType and list must still have been
        // read.
        val localConstructor: Constructor<BannerSlot> = this.constructorRef
            ?: BannerSlot::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            slotType ?: throw missingProperty("slotType", "slotType", reader),
            list ?: throw missingProperty("list", "list", reader),
            links,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerSlot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("slotType")
        stringAdapter.toJson(writer, value.slotType)

        writer.name("list")
        listOfBannerAdapter.toJson(writer, value.list)

        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value.links)

        writer.endObject()
    }
}
