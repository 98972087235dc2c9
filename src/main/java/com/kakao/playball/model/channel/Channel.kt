/*
 * Holds a channel's profile, flags and counters as a mutable data class that can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the twenty properties in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together. Booleans travel as ints and nested objects as Parcelables.
 */
package com.kakao.playball.model.channel

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.user.User

data class Channel(
    var id: Long = Constants.INVALID_ID,
    var name: String = "",
    var subscriberCount: Long = 0L,
    var hasPlusFriend: Boolean = false,
    var user: User? = null,
    var channelSkinData: ChannelSkinData? = null,
    var friendChannel: Boolean = false,
    var onAir: Boolean = false,
    var plusFriendProfile: PlusFriendProfile? = null,
    var isSubscribe: Boolean = false,
    var friendCount: Long = 0L,
    var reservedChannelKeyword: String? = "",
    var hasBizChannel: Boolean = false,
    var hasBizAdPartner: Boolean = false,
    var canLive: Boolean = false,
    var hasBizDonationPartner: Boolean = false,
    var hasBizChannelRevenuePartner: Boolean = false,
    var clipCount: Long = 0L,
    var tagList: List<String>? = emptyList(),
    var isDeleted: Boolean = false
) : Parcelable {
    companion object {
        @JvmStatic
        fun empty(): Channel {
            return Channel()
        }
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            override fun createFromParcel(source: Parcel): Channel {
                return Channel(source)
            }
            // Returns a null-filled array of the requested size, as the Creator contract requires.
            override fun newArray(size:Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
    // isDeleted is read last, after tagList
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readLong(),
        1 == source.readInt(),
        source.readParcelable(User::class.java.classLoader),
        source.readParcelable(ChannelSkinData::class.java.classLoader),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readParcelable(PlusFriendProfile::class.java.classLoader),
        1 == source.readInt(),
        source.readLong(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readLong(),
        source.createStringArrayList(),
        1 == source.readInt()
    )
    /**
     * Zero reports that no special objects such as file descriptors are among the written
     * contents.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeLong(subscriberCount)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true, so any other int
        // read back becomes false.
        dest.writeInt((if (hasPlusFriend) 1 else 0))
        // A flags value of 0 is passed for each nested Parcelable, and each is read back with its
        // own class's class loader.
        dest.writeParcelable(user, 0)
        dest.writeParcelable(channelSkinData, 0)
        dest.writeInt((if (friendChannel) 1 else 0))
        dest.writeInt((if (onAir) 1 else 0))
        dest.writeParcelable(plusFriendProfile, 0)
        dest.writeInt((if (isSubscribe) 1 else 0))
        dest.writeLong(friendCount)
        dest.writeString(reservedChannelKeyword)
        dest.writeInt((if (hasBizChannel) 1 else 0))
        dest.writeInt((if (hasBizAdPartner) 1 else 0))
        dest.writeInt((if (canLive) 1 else 0))
        dest.writeInt((if (hasBizDonationPartner) 1 else 0))
        dest.writeInt((if (hasBizChannelRevenuePartner) 1 else 0))
        dest.writeLong(clipCount)
        // Pairs with createStringArrayList on the reading side.
        dest.writeStringList(tagList)
        dest.writeInt((if (isDeleted) 1 else 0))
    }
}
