/*
 * Carries two audio-only flags, hls and npp, and moves them through an Android Parcel as two ints
 * in that fixed order. A Builder sets flags on its own instance, and build() copies them into a
 * new object, so later builder calls leave built results unchanged.
 */
package com.kakao.playball.model.live

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Determine whether audio only streaming is available.
 */
data class CanAudioOnly(
        var hls: Boolean = false,
        var npp: Boolean = false
): Parcelable {
    /**
     * Reads the ints in the order writeToParcel writes them; any value other than 1 becomes false.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            1 == source.readInt())

    constructor(builder: Builder) : this(
            hls = builder.canAudioOnly.hls,
            npp = builder.canAudioOnly.npp
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (hls) 1 else 0))
        dest.writeInt((if (npp) 1 else 0))
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<CanAudioOnly> = object : Parcelable.Creator<CanAudioOnly> {
            override fun createFromParcel(source: Parcel): CanAudioOnly {
                return CanAudioOnly(source)
            }

            override fun newArray(size: Int): Array<CanAudioOnly?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic fun builder(): Builder {
            return Builder()
        }

        @JvmStatic fun empty(): CanAudioOnly {
            return CanAudioOnly(false, false)
        }
    }

    class Builder {
        /**
         * Starts with both flags false, so a flag that is never set builds as false.
         */
        val canAudioOnly: CanAudioOnly = CanAudioOnly.empty()

        fun hls(hls: Boolean): Builder {
            canAudioOnly.hls = hls
            return this
        }

        fun npp(npp: Boolean): Builder {
            canAudioOnly.npp = npp
            return this
        }

        fun build(): CanAudioOnly {
            return CanAudioOnly(this)
        }
    }
}
