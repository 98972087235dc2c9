/*
 * Holds one QoE record of a name, a time and a type that Moshi maps to JSON and Android can pass
 * through a Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package com.kakao.tv.player.model.qoe

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QoeEvent(
    val name: String? = null,

    val time: Int? = null,

    val type: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QoeEvent> = object : Parcelable.Creator<QoeEvent> {

            override fun newArray(size: Int): Array<QoeEvent?> {
                return arrayOfNulls(size)
            }

            // Reads name, then the presence flag, then time, then type, matching write order;
            // Kotlin evaluates arguments left to right, so the flag is read before the optional
            // int.
            override fun createFromParcel(parcel: Parcel): QoeEvent {
                return QoeEvent(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // A presence flag precedes the nullable time value
        val time = this.time
        if (time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(time)
        }
        out.writeString(type)
    }
}
