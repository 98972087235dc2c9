/*
 * Holds one channel's data, filled from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and the same encoding, since a parcel carries values by position and
 * not by name. Each nullable nested object or nullable Boolean is preceded by an int marker: 0
 * means null, 1 means the value follows. getLevelText turns the channel's origin and its user's PD
 * level into a display label.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.playball.domain.model.user.PDLevel
import com.kakao.playball.domain.model.user.User

/**
 * Every constructor parameter has a default, so Moshi keeps that default for any key missing from
 * the JSON, and empty() can call the constructor with no arguments.
 */
@JsonClass(generateAdapter = true)
data class Channel(

        var id: Long = PlayerConstants.INVALID_ID.toLong(),
        var name: String = "",
        var subscriberCount: Long = 0,
        var hasPlusFriend: Boolean = false,

        var user: User? = null,
        var channelSkinData: ChannelSkinData? = null,
        var friendChannel : Boolean = false,
        var onAir: Boolean? = false,
        var plusFriendProfile: PlusFriendProfile? = null,
        var isSubscribe: Boolean = false,
        var friendCount: Long = 0,
        var reservedChannelKeyword: String? = "",
        var hasBizChannel : Boolean =false,
        var hasBizAdPartner : Boolean =false,
        var canLive: Boolean = false, //생방권한이 있는지.
        var hasBizDonationPartner: Boolean = false,
        var hasBizChannelRevenuePartner: Boolean = false,
        var clipCount: Long = 0L,
        var tagList : List<String>? = emptyList(),
        var isDeleted : Boolean = false,
        var canAutoUploadLiveClip : Boolean = false,
        var isOriginal: Boolean = false,
) : Parcelable {
    companion object {
        @JvmStatic
        fun empty() = Channel()

        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            // The arguments are positional and must match the write order in writeToParcel. For a
            // nested object, a marker of 0 yields null; otherwise that type's CREATOR reads its
            // own fields from the same parcel. The onAir argument reads its marker and then its
            // value.
            override fun createFromParcel(parcel: Parcel): Channel = Channel(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChannelSkinData.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else PlusFriendProfile.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a line here needs the same change at the same position in
     * createFromParcel, or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(subscriberCount)
        parcel.writeInt(if (hasPlusFriend) 1 else 0)
        // The marker is written before the nested object writes itself, and flags are passed on
        // unchanged.
        user.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        channelSkinData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (friendChannel) 1 else 0)
        // onAir has three states. true writes 1 then 1, false writes 1 then 0, and null writes a
        // single 0.
        onAir.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        plusFriendProfile.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isSubscribe) 1 else 0)
        parcel.writeLong(friendCount)
        parcel.writeString(reservedChannelKeyword)
        parcel.writeInt(if (hasBizChannel) 1 else 0)
        parcel.writeInt(if (hasBizAdPartner) 1 else 0)
        parcel.writeInt(if (canLive) 1 else 0)
        parcel.writeInt(if (hasBizDonationPartner) 1 else 0)
        parcel.writeInt(if (hasBizChannelRevenuePartner) 1 else 0)
        parcel.writeLong(clipCount)
        // A null list is also written, and createStringArrayList reads the values back as an
        // ArrayList.
        parcel.writeStringList(tagList)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (canAutoUploadLiveClip) 1 else 0)
        parcel.writeInt(if (isOriginal) 1 else 0)
    }

    /**
     * Original channels are always "normal", whatever the user's level. Otherwise, if pdLevel is A
     * the label is "pro", and with no user it is "normal". The when has no else branch, so any new
     * PDLevel constant needs a branch here.
     */
    fun getLevelText(): String = if (isOriginal) {
        "normal"
    } else {
        when (user?.pdLevel) {
            null -> "normal"
            PDLevel.S -> "star"
            PDLevel.A -> "pro"
            PDLevel.B -> "rookie"
            PDLevel.C -> "normal"
        }
    }
}
