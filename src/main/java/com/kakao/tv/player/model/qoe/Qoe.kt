package com.kakao.tv.player.model.qoe

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * QoE report settings of a play answer: where to send them and which events. Read by QoeJsonAdapter,
 * which needs the defaults (either key may be missing). The Parcel layout is url, then a presence flag,
 * the count and the events.
 */
@JsonClass(generateAdapter = true)
data class Qoe(
    var url: String? = null,
    var events: List<QoeEvent>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) List(parcel.readInt()) { QoeEvent.CREATOR.createFromParcel(parcel) } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        val events = events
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
        override fun createFromParcel(parcel: Parcel): Qoe = Qoe(parcel)

        override fun newArray(size: Int): Array<Qoe?> = arrayOfNulls(size)
    }
}
