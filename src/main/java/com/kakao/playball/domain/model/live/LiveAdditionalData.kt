/*
 * Holds extra data for a live, a single nullable chattingGroupId, as a Moshi JSON model. Live
 * writes it into a Parcel and reads it back after its own presence flag.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class LiveAdditionalData(
        /** 채팅방 그룹 ID */
        var chattingGroupId: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString also stores null, and readString in CREATOR returns it unchanged, so a null ID
     * survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chattingGroupId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAdditionalData> = object : Parcelable.Creator<LiveAdditionalData> {
            override fun createFromParcel(parcel: Parcel): LiveAdditionalData {
                return LiveAdditionalData(
                        chattingGroupId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LiveAdditionalData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
