/*
 * Holds one plus cookie offer and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor reads them back in that
 * same order, and CREATOR calls that constructor.
 */
package com.kakao.playball.model.cookie

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.domain.model.channel.Channel

data class PlusCookie(
        var id: Int = 0,
        var transactionId: Int = 0,
        var title: String = "",
        var endTime: String = "",
        var status: String = "",
        var feeRate: Float = 0f,
        var cookie: Cookie? = null,
        var sendableCookie: Cookie? = null,
        var imageUrl: String = "",
        var channels: List<Channel> = emptyList(),
        var priority: Int = 0,
        var showAllChannels: Boolean = false
) : Parcelable {


    /* Parcelable 구현 ***************************************************************************************      */

    constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            transactionId = parcel.readInt(),
            title = parcel.readString()!!,
            endTime = parcel.readString()!!,
            status = parcel.readString()!!,
            feeRate = parcel.readFloat(),
            cookie = parcel.readParcelable(Cookie::class.java.classLoader),
            sendableCookie = parcel.readParcelable(Cookie::class.java.classLoader),
            imageUrl = parcel.readString()!!,
            channels = parcel.createTypedArrayList(Channel.CREATOR)!!,
            priority = parcel.readInt(),
            showAllChannels = parcel.readInt() == 1
    )

    /**
     * Each write must line up with a read in the Parcel constructor; adding, removing or
     * reordering one shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(transactionId)
            writeString(title)
            writeString(endTime)
            writeString(status)
            writeFloat(feeRate)
            // A null cookie is written as a null marker, and readParcelable then returns null for
            // it.
            writeParcelable(cookie, flags)
            writeParcelable(sendableCookie, flags)
            writeString(imageUrl)
            // The channels are read back with createTypedArrayList(Channel.CREATOR), which keeps
            // their order.
            writeTypedList(channels)
            writeInt(priority)
            // A Parcel has no boolean write here, so true is stored as 1 and false as 0; the
            // reader treats only 1 as true.
            writeInt(if (showAllChannels) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlusCookie> {
        override fun createFromParcel(parcel: Parcel): PlusCookie {
            return PlusCookie(parcel)
        }

        override fun newArray(size: Int): Array<PlusCookie?> {
            // The array has the given size with every slot null, so size 2 gives [null, null].
            return arrayOfNulls(size)
        }
    }

    /* Parcelable 구현 addEnd ***************************************************************************************      */
}
