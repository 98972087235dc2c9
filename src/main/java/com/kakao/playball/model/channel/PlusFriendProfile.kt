/*
 * Holds a profile with a uuid, a name and an optional nested image that Gson fills from the
 * profile_image JSON key, and passes it between Android components as a Parcelable.
 */
package com.kakao.playball.model.channel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PlusFriendProfile(
        var uuid: String? = "",
        var name: String? = "",
        @SerializedName("profile_image")
        var friendProfileImage: PlusFriendProfileImage? = null
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfile> = object : Parcelable.Creator<PlusFriendProfile> {
            override fun createFromParcel(source: Parcel): PlusFriendProfile = PlusFriendProfile(source)
            override fun newArray(size: Int): Array<PlusFriendProfile?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the uuid, then the name, then the nested image, mirroring writeToParcel; the image's
     * own class loader lets Android find its CREATOR.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readParcelable<com.kakao.playball.model.channel.PlusFriendProfileImage>(PlusFriendProfileImage::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeParcelable(friendProfileImage, 0)
    }
}
