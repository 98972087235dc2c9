/*
 * Holds a link record with its ids, a mutable display title and optional Channel and Live objects,
 * and flattens it into an Android Parcel and back. The write side and the read side must keep the
 * same field order, and each optional object is preceded by an int flag: 0 for absent, 1 for
 * present.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 라이브 링크 정보
 *
 * @property id 링크 정보의 고유 ID 값
 * @property channelId 채널 고유 ID 값
 * @property liveId 라이브 고유 ID 값
 *
 */
@JsonClass(generateAdapter = true)
data class LiveLink(
    val id: Long = 0L,
    val channelId: Long = 0L,
    val liveId: Long = 0L,
    var displayTitle: String? = null,
    val channel: Channel? = null,
    val live: Live? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(channelId)
        parcel.writeLong(liveId)
        parcel.writeString(displayTitle)
        // The flag lets the reader decide whether to call the nested creator, since an absent
        // object writes no bytes of its own.
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            channel.writeToParcel(parcel, flags)
        }
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            live.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveLink> {
            override fun createFromParcel(parcel: Parcel): LiveLink {
                // Kotlin evaluates these arguments left to right, so the reads follow the exact
                // order writeToParcel used.
                return LiveLink(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Live.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LiveLink?> = arrayOfNulls(size)
        }
    }
}
