/*
 * Wraps one optional chattingGroupId, read from JSON by Moshi and passed as a Parcelable that
 * carries just that string.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAdditionalData(
    val chattingGroupId: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chattingGroupId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAdditionalData> = object : Parcelable.Creator<LiveAdditionalData> {
            override fun createFromParcel(source: Parcel): LiveAdditionalData {
                // Reads back the single string written by writeToParcel, so a null written there
                // comes back as null.
                return LiveAdditionalData(source.readString())
            }

            override fun newArray(size: Int): Array<LiveAdditionalData?> = arrayOfNulls(size)

        }
    }
}
