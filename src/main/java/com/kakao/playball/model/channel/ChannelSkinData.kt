/*
 * Holds a channel's banner and profile image URLs so they can be passed between Android components
 * as a Parcelable, which writes and reads the two strings in one fixed order.
 */
package com.kakao.playball.model.channel

import android.os.Parcel
import android.os.Parcelable

data class ChannelSkinData(
        var bannerImageUrl: String = "",
        var profileImageUrl: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelSkinData> = object : Parcelable.Creator<ChannelSkinData> {
            override fun createFromParcel(source: Parcel): ChannelSkinData = ChannelSkinData(source)
            override fun newArray(size: Int): Array<ChannelSkinData?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun empty(): ChannelSkinData = ChannelSkinData()
    }

    /**
     * Reads the banner URL and then the profile URL, matching writeToParcel; swapping the order on
     * either side would swap the two fields.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerImageUrl)
        dest.writeString(profileImageUrl)
    }
}
