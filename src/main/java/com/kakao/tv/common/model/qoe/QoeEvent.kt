/*
 * Holds one QoeEvent's name, time and type and passes it through an Android Parcel; the parcel
 * constructor must read fields in the same order that writeToParcel writes them, or every later
 * value is misread.
 */
package com.kakao.tv.common.model.qoe

import android.os.Parcel
import android.os.Parcelable

data class QoeEvent(
    val name: String?,
    val time: Int?,
    val type: String?
) : Parcelable {

    // The time is preceded by a presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // A null time is written as a lone 0 flag, so a time of 0 still goes out as 1 then 0.
        if (time != null) {
            parcel.writeInt(1)
            parcel.writeInt(time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QoeEvent> {
        override fun createFromParcel(parcel: Parcel): QoeEvent {
            return QoeEvent(parcel)
        }

        override fun newArray(size: Int): Array<QoeEvent?> {
            return arrayOfNulls(size)
        }
    }


}
