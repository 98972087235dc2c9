/*
 * Converts ProgramItemList to and from JSON, handing each property to a child adapter fetched once
 * from Moshi in the constructor. fromJson accepts keys in any order and records in a bit mask
 * which optional keys were read. It then builds the object with the primary constructor when all
 * four optional keys appeared, or else with Kotlin's synthetic default-argument constructor, found
 * by reflection and cached. toJson writes the five properties in a fixed order. On read, a missing
 * or null list throws.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class ProgramItemListJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramItemList>() {

    /**
     * Synthetic constructor, looked up on the first read that lacks an optional key and reused
     * afterwards; volatile so a value set on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ProgramItemList>? = null

    /**
     * The key order here fixes the indices selectName returns below: 0 is list, up to 4 for
     * _links.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "totalCount", "hasMore", "extra", "_links")

    private val listOfOrigianlVideoMetaAdapter: JsonAdapter<List<OrigianlVideoMeta>> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, OrigianlVideoMeta::class.java),
                    emptySet(), "list")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    private val nullableExtraAdapter: JsonAdapter<Extra?> =
            moshi.adapter(Extra::class.java, emptySet(), "extra")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "_links")

    override fun toString(): String = "GeneratedJsonAdapter(ProgramItemList)"
    
    override fun fromJson(reader: JsonReader): ProgramItemList {
        var list: List<OrigianlVideoMeta>? = null
        var totalCount: Int? = null
        var hasMore: Boolean? = false
        var extra: Extra? = null
        var _links: Map<String,String>? = null
        // Every bit starts set, and bits 1 to 4 are cleared as totalCount, hasMore, extra and
        // _links are read. Bit 0 stays set because list has no default and is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, so reading continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfOrigianlVideoMetaAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so "totalCount": null
                    // keeps null instead of falling back to the default 0.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    extra = nullableExtraAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    _links = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE1 means bits 1 to 4 are all clear, meaning every optional key appeared, so no
        // default is needed.
        return if (mask0 == 0xFFFFFFE1.toInt()) {
            ProgramItemList(
                    list = list ?: throw JsonUtil.missingProperty("list", "list", reader),
                    totalCount = totalCount,
                    hasMore = hasMore!!,
                    extra = extra, 
                    _links = _links
            )
        } else {
            // Example: with only list and hasMore present the mask is 0xFFFFFFFB; the set bits 1,
            // 3 and 4 make the synthetic constructor use 0, null and null for totalCount, extra
            // and _links, ignoring the values passed for them.
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<ProgramItemList> = this.constructorRef
                    ?: ProgramItemList::class.java.getDeclaredConstructor(List::class.java, Integer::class.javaObjectType,
                            Boolean::class.javaPrimitiveType, Extra::class.java, Map::class.java,
                            Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    list ?: throw JsonUtil.missingProperty("list", "list", reader),
                    totalCount,
                    hasMore,
                    extra,
                    _links,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProgramItemList?) {
        // A null value throws before anything is written; the five keys then follow the same order
        // as options.
        val value_ = Objects.requireNonNull<ProgramItemList>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfOrigianlVideoMetaAdapter.toJson(writer, value_.list)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value_.extra)
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value_._links)
        writer.endObject()
    }
}
