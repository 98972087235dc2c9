/*
 * Describes one preview thumbnail, its time offset in seconds and whether it is the default, with
 * all three values required. Clip writes and reads these in line with its own fields, and
 * ClipChapterThumbnailJsonAdapter builds them from JSON.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 미리보기 섬네일 모델
 */
@JsonClass(generateAdapter = true)
data class ClipChapterThumbnail(
    val thumbnailUrl: String,
    val timeInSec: Int,
    val isDefault: Boolean
    )   : Parcelable {

    /**
     * Elements sit back to back inside a Clip parcel, so this order must match createFromParcel
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(timeInSec)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipChapterThumbnail> = object : Parcelable.Creator<ClipChapterThumbnail> {
            override fun createFromParcel(parcel: Parcel): ClipChapterThumbnail {
                // thumbnailUrl cannot be null, so a null string in the parcel throws at the !!
                // assertion.
                return ClipChapterThumbnail(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ClipChapterThumbnail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
