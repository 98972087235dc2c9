/*
 * Carries one cookie charge record and converts it to and from an Android Parcel. writeToParcel
 * writes the id and then every field in a fixed order, with a 0 or 1 marker before each nullable
 * nested object. CREATOR reads that same sequence back, so adding or reordering a field means
 * changing both sides together.
 */
package com.kakao.playball.domain.model.cookie

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.domain.model.user.User

data class ChargedCookie(val transactionId: Int = 0,
                         var chargedCookie: Cookie? = null,
                         var cancelableCookie: Cookie? = null,
                         var returnType: String? = null,
                         var returnCookie: Cookie? = null,
                         var returnStatus: String? = null,
                         val createTime: String? = null,
                         var user: User? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(transactionId)
		// A 0 marker alone stands for null. A 1 is followed by the nested object's own fields,
		// which the reader consumes only after it sees the 1.
		if (chargedCookie == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			chargedCookie!!.writeToParcel(dest, flags)
		}
		if (cancelableCookie == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			cancelableCookie!!.writeToParcel(dest, flags)
		}
		// Nullable strings need no marker, since Parcel.writeString records null itself.
		dest.writeString(returnType)
		if (returnCookie == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			returnCookie!!.writeToParcel(dest, flags)
		}
		dest.writeString(returnStatus)
		dest.writeString(createTime)
		if (user == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			user!!.writeToParcel(dest, flags)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<ChargedCookie> = object : Parcelable.Creator<ChargedCookie> {
			override fun createFromParcel(source: Parcel): ChargedCookie {
				// Arguments are evaluated left to right, matching the write order: id, charged,
				// cancelable, returnType, return cookie, returnStatus, createTime, user.
				return ChargedCookie(source.readInt(),
						if (source.readInt() == 0) null else Cookie.CREATOR.createFromParcel(source),
						if (source.readInt() == 0) null else Cookie.CREATOR.createFromParcel(source),
						source.readString(),
						if (source.readInt() == 0) null else Cookie.CREATOR.createFromParcel(source),
						source.readString(),
						source.readString(),
						if (source.readInt() == 0) null else User.CREATOR.createFromParcel(source))
			}

			override fun newArray(size: Int): Array<ChargedCookie?> {
				return arrayOfNulls(size)
			}
		}
	}
}
