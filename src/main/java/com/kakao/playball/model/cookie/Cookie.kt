/*
 * Holds a cookie count, price and ratio, built directly, through the chainable Builder, or from a
 * Parcel. The Builder mutates an empty Cookie it holds. build copies the three values into a new
 * instance, so later setter calls on the same Builder do not change cookies already built.
 */
package com.kakao.playball.model.cookie

import android.os.Parcel
import android.os.Parcelable

data class Cookie(
        var count: Int = 0
        , var price: Int = 0
        , var ratio: Int = 0)
    : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cookie> {
            override fun createFromParcel(source: Parcel): Cookie = Cookie(source)
            override fun newArray(size: Int): Array<Cookie?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = Cookie()
    }

    class Builder {
        val cookie: Cookie = Cookie.empty()
        /**
         * Each setter returns the same Builder so calls can chain, for example
         * builder().count(3).price(100).build() gives count 3, price 100 and ratio 0.
         */
        fun count(count: Int): Builder {
            cookie.count = count
            return this
        }
        fun price(price: Int): Builder {
            cookie.price = price
            return this
        }
        fun ratio(ratio: Int): Builder {
            cookie.ratio = ratio
            return this
        }
        fun build() = Cookie(this)
    }

    /**
     * Copies the values rather than returning builder.cookie, so the built Cookie is a separate
     * object from the Builder's working copy.
     */
    private constructor(builder: Builder): this(
        builder.cookie.count,
        builder.cookie.price,
        builder.cookie.ratio)

    /**
     * Reads three ints in the same order writeToParcel writes count, price and ratio.
     */
    constructor(source: Parcel): this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(count)
            writeInt(price)
            writeInt(ratio)
        }
    }
}
