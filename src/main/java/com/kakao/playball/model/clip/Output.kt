/*
 * Holds one output rendition's width, height, bitrate in kbps, label and video profile, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: three longs, one string, then the profile ordinal as an int.
 */
package com.kakao.playball.model.clip

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.model.VideoProfile

data class Output (var width: Long = 0
                   , var height: Long = 0
                   , var kbps: Long = 0
                   , var label: String = ""
                   , var profile: VideoProfile? = VideoProfile.UNKNOWN) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Output> {
            override fun createFromParcel(source: Parcel): Output = Output(source)
            override fun newArray(size: Int): Array<Output?> = arrayOfNulls(size)

        }

        @JvmStatic
        fun empty() = Output()
    }

    /**
     * The profile is rebuilt by indexing VideoProfile.values() with the stored ordinal, so it
     * depends on the enum's constant order.
     */
    constructor(source: Parcel): this(
        source.readLong(),
        source.readLong(),
        source.readLong(),
        source.readString(),
        VideoProfile.values()[source.readInt()]
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeLong(width)
            writeLong(height)
            writeLong(kbps)
            writeString(label)
            // A null profile is written as UNKNOWN's ordinal, so it reads back as UNKNOWN rather
            // than null.
            writeInt((profile ?: VideoProfile.UNKNOWN).ordinal)
        }
    }
}
