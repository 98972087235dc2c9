/*
 * Carries one cookie donation record (the cookie, live id, creation time, sender, receiver, live
 * and channel) through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. A field added, removed or reordered
 * in one place must change in the other too, or later reads pick up the wrong values.
 */
package com.kakao.playball.model.cookie

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.live.Live
import com.kakao.playball.domain.model.user.User

data class UsedCookie(
        var donatedCookie: Cookie? = null,
        var liveId: Int = 0,
        var createTime: String? = null,
        var sender: User? = null,
        var receiver: User? = null,
        var live: Live? = null,
        var channel: Channel? = null,
        var isCanceled: Boolean = false) : Parcelable {

    // isCanceled is not parcelled; it always comes back as false
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<Cookie>(Cookie::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<User>(User::class.java.classLoader),
            parcel.readParcelable<User>(User::class.java.classLoader),
            parcel.readParcelable<Live>(Live::class.java.classLoader),
            parcel.readParcelable<Channel>(Channel::class.java.classLoader),
            false) {
    }

    /**
     * Nested objects are written with writeParcelable, which the constructor pairs with
     * readParcelable using each declared type's class loader.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(donatedCookie, flags)
        parcel.writeInt(liveId)
        parcel.writeString(createTime)
        parcel.writeParcelable(sender, flags)
        parcel.writeParcelable(receiver, flags)
        parcel.writeParcelable(live, flags)
        parcel.writeParcelable(channel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances, and createFromParcel
     * hands the parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<UsedCookie> {
        override fun createFromParcel(parcel: Parcel): UsedCookie {
            return UsedCookie(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * allows.
         */
        override fun newArray(size: Int): Array<UsedCookie?> {
            return arrayOfNulls(size)
        }
    }
}
