/*
 * Holds a width and height pair that Moshi can read from JSON and that round-trips through an
 * Android Parcel as two ints.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveProfile(
    val width: Int = 0,
    val height: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveProfile> {
            override fun createFromParcel(parcel: Parcel): LiveProfile {
                // Reads width then height, the same order writeToParcel writes them.
                return LiveProfile(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<LiveProfile?> = arrayOfNulls(size)
        }
    }
}
