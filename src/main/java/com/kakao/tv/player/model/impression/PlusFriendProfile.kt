/*
 * Holds a PlusFriend profile that Moshi builds from JSON, with profile_image mapped to
 * profileImage. It can also travel in a Parcel: its fields are written in a fixed order, and
 * CREATOR must read them back in that same order.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

/**
 * PlusFriend Info
 */
@JsonClass(generateAdapter = true)
data class PlusFriendProfile(
        val id: Long = 0,
        val uuid: String? = null,
        val name: String? = null,
        @JsonName(name = "profile_image")
        val profileImage: PlusFriendProfileImage? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(uuid)
        writeString(name)
        // A 0/1 flag tells the reader whether image fields follow.
        if (profileImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            profileImage.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfile> = object : Parcelable.Creator<PlusFriendProfile> {
            override fun createFromParcel(source: Parcel): PlusFriendProfile = PlusFriendProfile(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.run { PlusFriendProfileImage.CREATOR.createFromParcel(source) }
            )
            override fun newArray(size: Int): Array<PlusFriendProfile?> = arrayOfNulls(size)
        }
    }
}
