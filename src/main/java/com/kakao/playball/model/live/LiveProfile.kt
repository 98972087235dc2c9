/*
 * Holds one live stream profile's width, height, bitrate and VideoProfile, which can be created
 * directly, through Builder, or from a Parcel. writeToParcel and the Parcel constructor work by
 * position, three longs followed by the profile's ordinal, so both must keep the same order.
 * compareTo lets a sorted list put the tallest profile first.
 */
package com.kakao.playball.model.live

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.model.VideoProfile

class LiveProfile(
        var width: Long = 0,
        var height: Long = 0,
        var bps: Long = 0,
        var profile: VideoProfile? = VideoProfile.UNKNOWN
) : Parcelable, Comparable<LiveProfile> {

    /**
     * The builder mutates an empty profile, and build copies its four fields into a new instance.
     */
    class Builder {
        val profile: LiveProfile = LiveProfile.empty()

        fun bps(bps: Long): Builder {
            profile.bps = bps
            return this
        }

        fun build(): LiveProfile = LiveProfile(this)

        fun height(height: Long): Builder {
            profile.height = height
            return this
        }

        fun profile(profile: VideoProfile?): Builder {
            this.profile.profile = profile
            return this
        }

        fun width(width: Long): Builder {
            profile.width = width
            return this
        }
    }

    constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readLong(),
            VideoProfile.values().get(source.readInt())
    )

    private constructor(builder: Builder) : this(
            builder.profile.width,
            builder.profile.height,
            builder.profile.bps,
            builder.profile.profile
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(width)
        writeLong(height)
        writeLong(bps)
        // A null profile is written as the ordinal of UNKNOWN, so after a parcel round trip it
        // comes back as UNKNOWN, not null.
        writeInt((profile ?: VideoProfile.UNKNOWN).ordinal)
    }

    // Orders profiles by height, highest first
    override fun compareTo(other: LiveProfile): Int = other.height.toInt() - height.toInt()

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LiveProfile> = object : Parcelable.Creator<LiveProfile> {
            override fun createFromParcel(source: Parcel): LiveProfile = LiveProfile(source)
            override fun newArray(size: Int): Array<LiveProfile?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun builder(): LiveProfile.Builder = LiveProfile.Builder()

        @JvmStatic
        fun empty(): LiveProfile = LiveProfile()
    }
}
