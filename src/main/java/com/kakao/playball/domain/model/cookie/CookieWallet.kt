/*
 * Wraps an optional sendable cookie that is parsed from JSON by Moshi's generated adapter and can
 * be passed as a Parcelable. In the Parcel, null is a single 0. Otherwise a 1 is followed by the
 * nested cookie's three ints.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CookieWallet(var sendableCookie: Cookie? = null) : Parcelable {

	/**
	 * Copies only the reference, so the built wallet and the builder share the same Cookie object.
	 */
	private constructor(builder: Builder) : this(builder.wallet.sendableCookie)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (sendableCookie == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			sendableCookie!!.writeToParcel(dest, flags)
		}
	}

	class Builder {
		val wallet = empty()

		fun sendableCookie(sendableCookie: Cookie?) = apply {
			wallet.sendableCookie = sendableCookie
		}

		fun build() = CookieWallet(this)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<CookieWallet> = object : Parcelable.Creator<CookieWallet> {
			override fun createFromParcel(source: Parcel): CookieWallet {
				// A 0 marker means no cookie; otherwise the next three ints are read as one
				// cookie.
				return CookieWallet(if (source.readInt() == 0) null else Cookie.CREATOR.createFromParcel(source))
			}

			override fun newArray(size: Int): Array<CookieWallet?> {
				return arrayOfNulls(size)
			}
		}

		@JvmStatic
		fun builder(): Builder {
			return Builder()
		}

		@JvmStatic
		fun empty(): CookieWallet {
			return CookieWallet()
		}
	}

}
