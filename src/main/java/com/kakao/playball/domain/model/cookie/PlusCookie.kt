/*
 * Holds one plus-cookie record that a Moshi-generated adapter can build from JSON and that Android
 * can pass between components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so both must change together or
 * every later read shifts. Each nullable nested object, and the channel list, is preceded by an
 * int presence flag.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.domain.model.channel.Channel

@JsonClass(generateAdapter = true)
data class PlusCookie constructor(
    var id: Int = 0,
    var transactionId: Int = 0,
    var title: String? = null,
    var endTime: String? = null,
    var status: String? = null,
    var feeRate: Float = 0f,
    var cookie: Cookie? = null,
    var sendableCookie: Cookie? = null,
    var imageUrl: String? = null,
    var channels: List<Channel>? = null,
    var priority: Int = 0,
    var showAllChannels: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because nothing written into the parcel, such as a file descriptor, needs special
     * handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(transactionId)
        dest.writeString(title)
        dest.writeString(endTime)
        dest.writeString(status)
        dest.writeFloat(feeRate)
        // 0 marks an absent cookie. 1 is followed by the cookie's own fields, which
        // createFromParcel reads only after it sees that flag.
        if (cookie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cookie!!.writeToParcel(dest, flags)
        }
        if (sendableCookie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sendableCookie!!.writeToParcel(dest, flags)
        }
        dest.writeString(imageUrl)
        // A null list writes only 0. A list of two channels writes 1, then 2, then both channel
        // records. An empty list writes 1 then 0, so null and empty lists stay distinct after a
        // round trip.
        if (channels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channels!!.size)
            for (channel in channels!!) {
                channel.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(priority)
        dest.writeInt(if (showAllChannels) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PlusCookie> = object : Parcelable.Creator<PlusCookie> {

            override fun createFromParcel(source: Parcel): PlusCookie {
                var id: Int
                var transactionId: Int
                var title: String?
                var endTime: String?
                var status: String?
                var feeRate: Float
                var cookie: Cookie?
                var sendableCookie: Cookie?
                var imageUrl: String?
                var channels: MutableList<Channel>? = null
                var priority: Int
                var showAllChannel: Boolean
                var size: Int

                id = source.readInt()
                transactionId = source.readInt()
                title = source.readString()
                endTime = source.readString()
                status = source.readString()
                feeRate = source.readFloat()
                if (source.readInt() == 0) {
                    cookie = null
                } else {
                    cookie = Cookie.CREATOR.createFromParcel(source)
                }
                if (source.readInt() == 0) {
                    sendableCookie = null
                } else {
                    sendableCookie = Cookie.CREATOR.createFromParcel(source)
                }
                imageUrl = source.readString()
                // Any nonzero flag counts as present. The size read next sets both the ArrayList
                // capacity and the loop count, and channels stays null when the flag is 0.
                if (source.readInt() != 0) {
                    size = source.readInt()
                    channels = ArrayList<Channel>(size)
                    // With size 0 the range 0..-1 is empty, which gives an empty list. With size 3
                    // the loop reads three channel records, at indices 0 to 2.
                    for (i in 0..size - 1) {
                        channels.add(Channel.CREATOR.createFromParcel(source))
                    }
                }
                priority = source.readInt()
                showAllChannel = source.readInt() != 0
                return PlusCookie(
                    id,
                    transactionId,
                    title,
                    endTime,
                    status,
                    feeRate,
                    cookie,
                    sendableCookie,
                    imageUrl,
                    channels,
                    priority,
                    showAllChannel
                )
            }

            // Supplies an array of the requested length filled with nulls, used when typed arrays
            // are read.
            override fun newArray(size: Int): Array<PlusCookie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
