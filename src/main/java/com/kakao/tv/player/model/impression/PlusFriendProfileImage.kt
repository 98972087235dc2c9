/*
 * Wraps one optional profile image URL, read from the JSON key small_url and written to a Parcel
 * as a single nullable string.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlusFriendProfileImage(
        @JsonName(name = "small_url")
        val profileImageUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(profileImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlusFriendProfileImage> = object : Parcelable.Creator<PlusFriendProfileImage> {
            // Reads the one string that writeToParcel wrote; a null written there comes back as
            // null.
            override fun createFromParcel(source: Parcel): PlusFriendProfileImage = PlusFriendProfileImage(
                    source.readString()
            )
            override fun newArray(size: Int): Array<PlusFriendProfileImage?> = arrayOfNulls(size)
        }
    }
}
