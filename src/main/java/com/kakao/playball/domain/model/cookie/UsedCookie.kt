/*
 * Holds one used-cookie record that ties a cookie to sender and receiver users, a live, a channel,
 * a live id, a creation time and a canceled flag, and lets Android pass it as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, so a change
 * on one side needs the matching change on the other. Each of the five nullable nested objects is
 * preceded by an int flag, 0 for null and 1 for present.
 */
package com.kakao.playball.domain.model.cookie

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.live.Live
import com.kakao.playball.domain.model.user.User

data class UsedCookie constructor(
    var donatedCookie: Cookie? = null,
    var liveId: Int = 0,
    var createTime: String? = null,
    var sender: User? = null,
    var receiver: User? = null,
    var live: Live? = null,
    var channel: Channel? = null,
    var isCanceled: Boolean = false
) : Parcelable {

    /**
     * Returns 0 since nothing written, such as a file descriptor, needs special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag then payload: a lone 0 means null, while 1 is followed by the cookie's own fields.
        if (donatedCookie == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            donatedCookie!!.writeToParcel(dest, flags)
        }
        dest.writeInt(liveId)
        dest.writeString(createTime)
        // sender, receiver, live and channel follow the same flag-then-payload form in this order,
        // and createFromParcel repeats that order exactly.
        if (sender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sender!!.writeToParcel(dest, flags)
        }
        if (receiver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receiver!!.writeToParcel(dest, flags)
        }
        if (live == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            live!!.writeToParcel(dest, flags)
        }
        if (channel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            channel!!.writeToParcel(dest, flags)
        }
        // Stored as 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (isCanceled) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UsedCookie> = object : Parcelable.Creator<UsedCookie> {

            override fun createFromParcel(source: Parcel): UsedCookie {
                // These are vals without initializers. Every branch below assigns each one exactly
                // once before the constructor call.
                val donatedCookie: Cookie?
                val liveId: Int
                val createTime: String?
                val sender: User?
                val receiver: User?
                val live: Live?
                val channel: Channel?
                val isCanceled: Boolean

                if (source.readInt() == 0) {
                    donatedCookie = null
                } else {
                    donatedCookie = Cookie.CREATOR.createFromParcel(source)
                }
                liveId = source.readInt()
                createTime = source.readString()
                if (source.readInt() == 0) {
                    sender = null
                } else {
                    sender = User.CREATOR.createFromParcel(source)
                }
                if (source.readInt() == 0) {
                    receiver = null
                } else {
                    receiver = User.CREATOR.createFromParcel(source)
                }
                if (source.readInt() == 0) {
                    live = null
                } else {
                    live = Live.CREATOR.createFromParcel(source)
                }
                if (source.readInt() == 0) {
                    channel = null
                } else {
                    channel = Channel.CREATOR.createFromParcel(source)
                }
                isCanceled = source.readInt() != 0
                return UsedCookie(
                    donatedCookie,
                    liveId,
                    createTime,
                    sender,
                    receiver,
                    live,
                    channel,
                    isCanceled
                )
            }

            // Supplies an array of the given length filled with nulls, used when typed arrays are
            // read.
            override fun newArray(size: Int): Array<UsedCookie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
