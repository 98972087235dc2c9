/*
 * Converts between a JSON object and FavoritePrograms, handing each field to a child adapter that
 * is obtained from Moshi once, at construction. fromJson matches keys against a fixed option list
 * and keeps each value in a local. It also clears a mask bit for each of the three defaulted
 * fields it sees. The mask then picks either the plain constructor or a cached reflective one that
 * fills in defaults. toJson writes all five keys in a fixed order.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class FavoriteProgramsJsonAdapter(moshi: Moshi) : JsonAdapter<FavoritePrograms>() {

    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "totalCount", "hasMore", "extra", "_links")

    private val nullableListOfFavoriteProgramAdapter: JsonAdapter<List<FavoriteProgram>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FavoriteProgram::class.java),
            emptySet(),
            "list"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasMore")
    private val nullableExtraAdapter: JsonAdapter<Extra?> =
        moshi.adapter(Extra::class.java, emptySet(), "extra")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                String::class.java
            ), emptySet(),
            "_links"
        )

    /**
     * Filled by the first fromJson call that misses a defaulted field; if two threads race here,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FavoritePrograms>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FavoritePrograms)"
    }

    override fun fromJson(reader: JsonReader): FavoritePrograms {
        var list: List<FavoriteProgram>? = null
        var totalCount: Int? = null
        // A non-null placeholder, so a primitive boolean can still be passed when the reflective
        // constructor supplies the default instead.
        var hasMore: Boolean? = false
        var extra: Extra? = null
        var links: Map<String, String>? = null

        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            // Unknown keys give -1; list and _links clear no mask bit, so leaving them out of the
            // JSON just leaves them null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = nullableListOfFavoriteProgramAdapter.fromJson(reader)
                1 -> {
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv().toInt()
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    mask = mask and 0x4.inv().toInt()
                }
                3 -> {
                    extra = nullableExtraAdapter.fromJson(reader)
                    mask = mask and 0x8.inv().toInt()
                }
                4 -> links = nullableMapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -0xf is -1 with bits 0x2, 0x4 and 0x8 cleared, so totalCount, hasMore and extra were all
        // present; JSON holding only hasMore leaves the mask at -5 and takes the reflective
        // branch.
        if (mask == -0xf.toInt()) {
            return FavoritePrograms(
                list, totalCount, hasMore!!, extra, links)
        } else {
            // Kotlin's synthetic constructor takes the mask and a marker after the real arguments
            // and uses the declared default for every parameter whose bit is still set.
            val localConstructor: Constructor<FavoritePrograms>? = constructorRef
                ?: FavoritePrograms::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Extra::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor!!.newInstance(
                list,
                totalCount,
                hasMore,
                extra,
                links,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FavoritePrograms?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys with null values are still named; whether those entries appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("list")
        nullableListOfFavoriteProgramAdapter.toJson(writer, value.list)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("extra")
        nullableExtraAdapter.toJson(writer, value.extra)
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
