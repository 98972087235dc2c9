/*
 * Holds a url and an optional list of QoeEvent values, with a Moshi adapter generated for JSON.
 * Its Parcel format is the url, then a presence flag, then the event count, then each event's own
 * parcel data.
 */
package com.kakao.tv.player.model.qoe

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Qoe(
    var url: String? = null,
    var events: List<QoeEvent>? = null
) : Parcelable {

    // Events are preceded by a presence flag and their count.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) List(parcel.readInt()) { QoeEvent.CREATOR.createFromParcel(parcel) } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        val events = events
        // An empty list writes 1 then 0 and reads back as an empty list; null writes only 0.
        if (events != null) {
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                event.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Qoe> {
        override fun createFromParcel(parcel: Parcel): Qoe {
            return Qoe(parcel)
        }

        override fun newArray(size: Int): Array<Qoe?> {
            return arrayOfNulls(size)
        }
    }


}
