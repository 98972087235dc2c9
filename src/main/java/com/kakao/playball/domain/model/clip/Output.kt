/*
 * Describes one video output variant by its size, bitrate, label and profile. Moshi decodes it
 * from JSON through a generated adapter, and Parcelable lets it pass between Android components.
 * writeToParcel and CREATOR must handle the fields in the same order, width, height, kbps, label,
 * then profile, or a read will mismatch.
 */
package com.kakao.playball.domain.model.clip

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import com.kakao.tv.player.model.enums.VideoProfile

@JsonClass(generateAdapter = true)
data class Output(
    var width: Long = 0,
    var height: Long = 0,
    var kbps: Long = 0,
    val label: String? = null,
    val profile: VideoProfile? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(width)
        out.writeLong(height)
        out.writeLong(kbps)
        out.writeString(label)
        // The profile is written as a 0/1 presence flag and then its enum name, so the reader
        // knows whether a string follows.
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(profile.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmStatic
        fun empty(): Output {
            return Output()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Output> = object : Parcelable.Creator<Output> {
            override fun createFromParcel(parcel: Parcel): Output {
                val width = parcel.readLong()
                val height = parcel.readLong()
                val kbps = parcel.readLong()
                val label = parcel.readString()
                var profile: VideoProfile? = null
                if (parcel.readInt() != 0) {
                    // Rebuilds the enum from its written name, and a name matching no VideoProfile
                    // constant makes valueOf throw.
                    profile = VideoProfile.valueOf(parcel.readString()!!)
                }
                return Output(width, height, kbps, label, profile)
            }

            override fun newArray(size: Int): Array<Output?> {
                return arrayOfNulls(size)
            }

        }
    }
}
