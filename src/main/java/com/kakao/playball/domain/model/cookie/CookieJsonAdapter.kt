/*
 * Converts Cookie to and from a JSON object of three integers: count, price and ratio. Reading
 * records in a bitmask which members appeared. When all three appeared it calls the Cookie
 * constructor directly; otherwise it calls a synthetic defaults constructor found by reflection
 * and cached in constructorRef. Writing emits all three members in a fixed order.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CookieJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cookie>() {
    /**
     * selectName returns the index of a matched name in this list, so this order fixes the 0, 1
     * and 2 branches below; unmatched names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "price", "ratio")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * Filled by the first reflective lookup and reused after that; volatile so other threads see
     * the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Cookie>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Cookie").append(')')
    }

    override fun fromJson(reader: JsonReader): Cookie {
        var count: Int? = 0
        var price: Int? = 0
        var ratio: Int? = 0
        // All bits start set, and reading count, price or ratio clears 0x1, 0x2 or 0x4. A bit
        // still set tells the defaults constructor to use that parameter's default.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        // A null result is rejected, and the exception names the member and the
                        // reader's path.
                        throw JsonUtil.unexpectedNull("count", "count", reader)
                    }
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    price = intAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonUtil.unexpectedNull("price", "price", reader)
                    }
                    _mask = _mask and 0x2.inv()
                }
                2 -> {
                    ratio = intAdapter.fromJson(reader)
                    if (ratio == null) {
                        throw JsonUtil.unexpectedNull("ratio", "ratio", reader)
                    }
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
        // Only clearing all three bits gives 0xfffffff8. For example, {"count":3} turns -1 into -1
        // and ~0x1 = 0xfffffffe, so the reflective branch runs and price and ratio take their
        // defaults.
        if (_mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Cookie(count!!, price!!, ratio!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Cookie> =
                        this.constructorRef ?:
                        Cookie::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                            Int::class.java, Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(count, price, ratio, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Cookie?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("ratio")
        intAdapter.toJson(writer, value.ratio)
        writer.endObject()
    }
}
