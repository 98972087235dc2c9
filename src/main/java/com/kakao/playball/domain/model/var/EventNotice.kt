/*
 * Holds one event notice decoded by Moshi and passes it through Android Parcels with hand-written
 * code. writeToParcel emits the fields in a fixed sequence, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence, so adding, removing or
 * reordering a field means editing both places together.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class EventNotice (
     var id: Long = 0L,
     var disableCheckDay: Long = 0L,
     var endTime: String? = "",
     var eventType: EventType? = EventType.UNKNOWN,
     var eventUrl: String? = "",
     var frequencyHours: Long = 0L,
     var linkUrl: String? = "",
     var message: String? = "",
     var startTime: String? = "",
     var title: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(disableCheckDay)
        out.writeString(endTime)
        // A nullable enum cannot be written directly, so a 0 or 1 flag goes first, and the reader
        // checks it before reading any name.
        if (eventType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(eventType!!.name)
        }
        out.writeString(eventUrl)
        out.writeLong(frequencyHours)
        out.writeString(linkUrl)
        out.writeString(message)
        out.writeString(startTime)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventNotice> = object : Parcelable.Creator<EventNotice> {
            override fun createFromParcel(parcel: Parcel): EventNotice = EventNotice(parcel)

            override fun newArray(size: Int): Array<EventNotice?> = arrayOfNulls(size)
        }
    }

    /**
     * Arguments follow the primary constructor's parameter order, and an enum name not present in
     * EventType makes valueOf throw IllegalArgumentException.
     */
    private constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readString(),
            if (source.readInt() == 0) null else EventType.valueOf(source.readString()!!),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )
}
