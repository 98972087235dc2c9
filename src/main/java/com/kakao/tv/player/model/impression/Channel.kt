/*
 * Holds a channel's id, name, optional skin and profile, and friend flags, and copies them to and
 * from an Android Parcel. ChannelJsonAdapter handles JSON. A Parcel carries no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Channel(
    val id: Long = 0L,
    val name: String? = null,
    val channelSkinData: ChannelSkinData? = null,
    val hasPlusFriend: Boolean = false,
    var friendChannel: Boolean = false,
    var friendCount: Int = 0,
    val plusFriendProfile: PlusFriendProfile? = null)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested object is preceded by an int flag, 0 for null and 1 for present. A null
     * skin writes only 0, so the next int read is hasPlusFriend. Booleans go out as the ints 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        if (channelSkinData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written without its class name, so the reading side must
            // already know the type and calls ChannelSkinData.CREATOR directly.
            channelSkinData.writeToParcel(dest, flags)
        }
        dest.writeInt((if (hasPlusFriend) 1 else 0))
        dest.writeInt((if (friendChannel) 1 else 0))
        dest.writeInt(friendCount)
        if (plusFriendProfile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            plusFriendProfile.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // list has to keep the write order. Moving one argument would shift every later read.
            override fun createFromParcel(source: Parcel): Channel {
                return Channel(
                    id = source.readLong(),
                    name = source.readString(),
                    channelSkinData = if (source.readInt() == 0) {
                        null
                    } else {
                        ChannelSkinData.CREATOR.createFromParcel(source)
                    },
                    hasPlusFriend = source.readInt() != 0,
                    friendChannel = source.readInt() != 0,
                    friendCount = source.readInt(),
                    plusFriendProfile = if (source.readInt() == 0) {
                        null
                    } else {
                        PlusFriendProfile.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
