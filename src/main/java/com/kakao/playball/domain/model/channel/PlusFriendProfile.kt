/*
 * Describes a profile made of a uuid, a name and an optional image, which is parsed by Moshi and
 * by Gson and can be parcelled. Gson fills friendProfileImage from the profile_image key. The
 * nested image is written through its own writeToParcel after a marker int, and CREATOR reads the
 * fields back in exactly the write order.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@JsonClass(generateAdapter = true)
data class PlusFriendProfile(
        val uuid: String = "",
        var name: String? = "",
        @SerializedName("profile_image")
        var friendProfileImage: PlusFriendProfileImage? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        // The 0 or 1 marker lets createFromParcel tell a missing image from one whose fields
        // follow; a null image writes only 0.
        if (friendProfileImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            friendProfileImage!!.writeToParcel(out, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfile> = object : Parcelable.Creator<PlusFriendProfile> {
            override fun createFromParcel(parcel: Parcel): PlusFriendProfile {
                // uuid is non-null, so the first string read is forced with !!, and a parcel
                // holding null there would throw.
                return PlusFriendProfile(
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else PlusFriendProfileImage.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PlusFriendProfile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
