/*
 * Wraps one profile image URL, which Gson maps from the small_url key, and carries it through a
 * Parcel as a single string. PlusFriendProfile nests it by calling this writeToParcel and this
 * CREATOR directly.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 프로필이미지
 */
@JsonClass(generateAdapter = true)
data class PlusFriendProfileImage(
        @SerializedName("small_url")
        var url: String? = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfileImage> = object : Parcelable.Creator<PlusFriendProfileImage> {
            // Reads back the one string that writeToParcel wrote, so a null URL stays null.
            override fun createFromParcel(parcel: Parcel): PlusFriendProfileImage {
                return PlusFriendProfileImage(parcel.readString())
            }

            override fun newArray(size: Int): Array<PlusFriendProfileImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
