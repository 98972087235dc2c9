/*
 * Channel subscription record, read from JSON by Moshi and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the same fields in the same order: presence
 * marker, optional channel, channelId, alarm flag, id.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.playball.domain.model.channel.Channel

@JsonClass(generateAdapter = true)
data class ChannelSubscription(val channel: Channel? = null,
                               val channelId: Long = PlayerConstants.INVALID_ID.toLong(),
                               var setAlarm: Boolean = false,
                               val id: Long = PlayerConstants.INVALID_ID.toLong()) : Parcelable {

    constructor() : this(null)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker precedes the channel so the reader knows whether channel data follows; for
        // null only the marker is written.
        if (channel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            channel.writeToParcel(out, flags)
        }
        out.writeLong(channelId)
        out.writeInt(if (setAlarm) 1 else 0)
        out.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelSubscription> = object : Parcelable.Creator<ChannelSubscription> {
            // Kotlin evaluates these arguments left to right, which matches the write order; the
            // alarm flag round-trips as 1 for true and 0 for false.
            override fun createFromParcel(parcel: Parcel) =
                    ChannelSubscription(if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                            parcel.readLong(),
                            parcel.readInt() != 0,
                            parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<ChannelSubscription>(size)
        }
    }
}
