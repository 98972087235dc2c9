/*
 * Wraps one image URL that Gson fills from the small_url JSON key, and that travels in a Parcel as
 * a single string nested inside PlusFriendProfile.
 */
package com.kakao.playball.model.channel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlusFriendProfileImage(
        @SerializedName("small_url")
        var url: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfileImage> = object : Parcelable.Creator<PlusFriendProfileImage> {
            override fun createFromParcel(source: Parcel): PlusFriendProfileImage = PlusFriendProfileImage(source)
            override fun newArray(size: Int): Array<PlusFriendProfileImage?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes only the URL, so the Parcel constructor reads back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
