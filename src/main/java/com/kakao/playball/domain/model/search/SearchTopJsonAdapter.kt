/*
 * Converts between JSON objects and SearchTop values with Moshi: list, hasMore, totalCount and
 * extra must be present and non-null, while "_links" may be absent or null. Reading fills locals
 * key by key and records in a bit mask whether "_links" was seen. When it was, the ordinary
 * constructor is called. When it was not, a reflectively looked-up constructor that takes the mask
 * is used, so SearchTop can supply its own value for that parameter. Writing always emits all five
 * names.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.Types as TypeUtil

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


import java.lang.reflect.Constructor

class SearchTopJsonAdapter(moshi: Moshi) : JsonAdapter<SearchTop>() {
    @Volatile
    private var constructorRef: Constructor<SearchTop>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "hasMore",
            "totalCount", "extra", "_links")

    /**
     * Built from a parameterized List<SearchTopItem> type, so each element is decoded by whatever
     * adapter Moshi holds for SearchTopItem.
     */
    private val listOfSearchTopItemAdapter: JsonAdapter<List<SearchTopItem>> =
            moshi.adapter<List<SearchTopItem>>(TypeUtil.newParameterizedType(List::class.java,
                    SearchTopItem::class.java), emptySet(), "list")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(java.lang.Boolean.TYPE,
                    emptySet(), "hasMore")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE,
            emptySet(), "totalCount")

    private val extraAdapter: JsonAdapter<Extra> =
            moshi.adapter<Extra>(Extra::class.java,
                    emptySet(), "extra")

    /**
     * Declared as Any, so the "_links" value is read as whatever untyped structure Moshi's object
     * adapter produces, and it is not checked for null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any> =
            moshi.adapter<Any>(Any::class.java,
                    emptySet(), "_links")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchTop)"
    }

    override fun fromJson(reader: JsonReader): SearchTop {
        reader.beginObject()
        // Bit 4 is cleared once "_links" has been read; otherwise its default value is used
        var mask = -1
        var list: List<SearchTopItem>? = null
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        var extra: Extra? = null
        var links: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfSearchTopItemAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonUtil.unexpectedNull("list", "list", reader)
                    }
                }
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw JsonUtil.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw JsonUtil.unexpectedNull("totalCount", "totalCount",
                                reader)
                    }
                }
                3 -> {
                    extra = extraAdapter.fromJson(reader)
                    if (extra == null) {
                        throw JsonUtil.unexpectedNull("extra", "extra", reader)
                    }
                }
                4 -> {
                    links = nullableAnyAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // as null instead of being replaced by the default.
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Only bit 4 is ever cleared, so the mask is either -1 or 0x10.inv() (-17); -17 means
        // "_links" was read and every parameter has a value.
        if (mask == 0x10.inv()) {
            if (list == null) {
                throw JsonUtil.missingProperty("list", "list", reader)
            }
            if (hasMore == null) {
                throw JsonUtil.missingProperty("hasMore", "hasMore", reader)
            }
            if (totalCount == null) {
                throw JsonUtil.missingProperty("totalCount", "totalCount", reader)
            }
            if (extra == null) {
                throw JsonUtil.missingProperty("extra", "extra", reader)
            }
            return SearchTop(list, hasMore, totalCount, extra, links)
        }
        // Synthetic defaults constructor: the declared parameters, the mask and a marker
        val localConstructor: Constructor<SearchTop> = this.constructorRef
                ?: SearchTop::class.java.getDeclaredConstructor(List::class.java,
                        java.lang.Boolean.TYPE, Integer.TYPE, Extra::class.java,
                        Any::class.java, Integer.TYPE,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The required properties are checked again on this path because an absent "_links" does
        // not excuse them.
        if (list == null) {
            throw JsonUtil.missingProperty("list", "list", reader)
        }
        if (hasMore == null) {
            throw JsonUtil.missingProperty("hasMore", "hasMore", reader)
        }
        if (totalCount == null) {
            throw JsonUtil.missingProperty("totalCount", "totalCount", reader)
        }
        if (extra == null) {
            throw JsonUtil.missingProperty("extra", "extra", reader)
        }
        // The mask still has bit 4 set, which tells the constructor to use its default for the
        // fifth parameter in place of the null links; the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(list, hasMore, totalCount, extra, links,
                mask, null)
    }

    override fun toJson(writer: JsonWriter, value: SearchTop?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfSearchTopItemAdapter.toJson(writer, value.list)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.name("extra")
        extraAdapter.toJson(writer, value.extra)
        writer.name("_links")
        // "_links" is always handed to its adapter, even when it is null.
        nullableAnyAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
