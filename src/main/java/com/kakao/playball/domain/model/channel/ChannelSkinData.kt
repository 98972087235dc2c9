/*
 * Holds a channel's banner and profile image URLs, filled from JSON by a generated Moshi adapter
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order, with the banner URL first.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ChannelSkinData(
        var bannerImageUrl: String? = "",
        var profileImageUrl: String? = ""
) : Parcelable {
    /**
     * Either URL may be null; writeString stores that null, and readString in CREATOR returns it
     * as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bannerImageUrl)
        out.writeString(profileImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelSkinData> = object : Parcelable.Creator<ChannelSkinData> {
            override fun createFromParcel(parcel: Parcel): ChannelSkinData {
                val bannerImageUrl = parcel.readString()
                val profileImageUrl = parcel.readString()
                return ChannelSkinData(bannerImageUrl, profileImageUrl)
            }

            override fun newArray(size: Int): Array<ChannelSkinData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives an instance whose two URLs are the constructor defaults, empty strings and not
         * null.
         */
        @JvmStatic
        fun empty(): ChannelSkinData {
            return ChannelSkinData()
        }
    }
}
