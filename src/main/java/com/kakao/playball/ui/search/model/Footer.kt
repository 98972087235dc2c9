/*
 * Carries a search footer's key, keyword, size and page as a Parcelable so it can travel in a
 * Bundle or Intent, and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.kakao.playball.ui.search.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Footer(
    var key: String,
    var keyword: String,
    var size: Int,
    var page: Int) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a null string in the
     * parcel throws at the !! assertion.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readInt(), source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(keyword)
        dest.writeInt(size)
        dest.writeInt(page)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Footer> = object : Parcelable.Creator<Footer> {
            override fun createFromParcel(source: Parcel): Footer {
                return Footer(source)
            }

            override fun newArray(size: Int): Array<Footer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
