/*
 * Converts a generic Paginated<T> page to and from JSON, with the element type T supplied at
 * construction as the single entry of types. fromJson reads hasMore, lastItem, list and totalCount
 * and records the keys seen in a bitmask. It then builds the page either directly or through the
 * cached defaults constructor. toJson writes all four keys in a fixed order.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.Types as TypeUtil

class PaginatedJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Paginated<T>>() {

    init {
        // Exactly one type argument is required, since types[0] fills in T for the lastItem and
        // list adapters; any other count throws IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "lastItem", "list", "totalCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "lastItem")

    /**
     * Builds the List<T> type from types[0], so list elements are read as the same element type
     * that lastItem uses.
     */
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T?>?> = moshi.adapter(TypeUtil.newParameterizedType(List::class.java, types[0]), emptySet(), "list")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<Paginated<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Paginated)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Paginated<T> {
        var mask0: Int
        var hasMore: Boolean?
        var lastItem: T? = null
        var list: List<T?>? = null
        var totalCount: Long?
        hasMore = false
        totalCount = 0L
        mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null Boolean is rejected here rather than passed on,
                    // so "hasMore": null fails while an absent key falls back to the default.
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastItem = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    list = nullableListOfTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalCount = longAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw JsonUtil.unexpectedNull("totalCount", "totalCount", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits gives 0xfffffff0. For example, a body without "lastItem" leaves
        // bit 1 set, mask0 is 0xfffffff2, and the reflective branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters present except the last synthetic one, use the fast path.
            return Paginated<T>(hasMore as Boolean, lastItem, list as List<T>?, totalCount as Long)
        } else {
            val localConstructor: Constructor<Paginated<T>>? = this.constructorRef
            // The raw Paginated class is looked up, so the constructor is cast to
            // Constructor<Paginated<T>>; lastItem's parameter type is Any because T is erased at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            return (localConstructor ?: (Paginated::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Any::class.java, List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Paginated<T>>).also {
                this.constructorRef = it
            }).newInstance(hasMore, lastItem, list, totalCount, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Paginated<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("lastItem")
        nullableTNullableAnyAdapter.toJson(writer, value.lastItem)
        writer.name("list")
        nullableListOfTNullableAnyAdapter.toJson(writer, value.list)
        writer.name("totalCount")
        longAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }
}
