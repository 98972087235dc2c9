/*
 * Holds a count, price and ratio, serves as a JSON model for Moshi's generated adapter, and
 * parcels as three ints. The Builder fills a scratch instance from empty(). build() then copies
 * its values into a new Cookie, so the result shares no state with the builder.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Cookie(var count: Int = 0,
                  var price: Int = 0,
                  var ratio: Int = 0) : Parcelable {

	private constructor(builder: Builder) : this(builder.cookie.count, builder.cookie.price, builder.cookie.ratio)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(count)
		dest.writeInt(price)
		dest.writeInt(ratio)
	}

	class Builder {
		val cookie = empty()

		fun count(count: Int) = apply {
			cookie.count = count
		}

		fun price(price: Int) = apply {
			cookie.price = price
		}

		fun ratio(ratio: Int) = apply {
			cookie.ratio = ratio
		}


		fun build() = Cookie(this)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Cookie> = object : Parcelable.Creator<Cookie> {
			override fun createFromParcel(source: Parcel): Cookie {
				// Reads the three ints in the count, price, ratio order that writeToParcel wrote
				// them.
				return Cookie(source.readInt(),
						source.readInt(),
						source.readInt())
			}

			override fun newArray(size: Int): Array<Cookie?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun builder(): Builder {
			return Builder()
		}

		@JvmStatic
		fun empty(): Cookie {
			return Cookie()
		}
	}

}
