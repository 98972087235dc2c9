/*
 * Wraps one nullable profile image URL for a channel skin and copies it to and from a Parcel.
 * ChannelSkinDataJsonAdapter handles JSON.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSkinData(
    val profileImageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single string with no presence flag. writeString accepts null, and readString in
     * createFromParcel returns that null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profileImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelSkinData> = object : Parcelable.Creator<ChannelSkinData> {
            override fun createFromParcel(source: Parcel): ChannelSkinData {
                return ChannelSkinData(
                    profileImageUrl = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ChannelSkinData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
