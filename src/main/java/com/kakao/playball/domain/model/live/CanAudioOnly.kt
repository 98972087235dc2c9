/*
 * Carries two audio-only flags, hls and npp, which Moshi can read from JSON through a generated
 * adapter and Android can pass in a Parcel. The Builder changes fields on its own default
 * instance, and build() copies those fields into a new object.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CanAudioOnly(
        var hls: Boolean = false,
        var npp: Boolean = false
) : Parcelable {
    constructor(builder: Builder) : this(
            builder.canAudioOnly.hls,
            builder.canAudioOnly.npp
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag is written as an int, 1 or 0, and createFromParcel reads any non-zero value as
     * true, so both sides must keep the order hls then npp.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hls) 1 else 0)
        out.writeInt(if (npp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanAudioOnly> = object : Parcelable.Creator<CanAudioOnly> {
            override fun createFromParcel(parcel: Parcel): CanAudioOnly {
                return CanAudioOnly(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CanAudioOnly?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): CanAudioOnly {
            return CanAudioOnly()
        }
    }

    class Builder {
        /**
         * build() copies these boolean values into a new object, so setter calls made after
         * build() do not change objects already built.
         */
        val canAudioOnly = CanAudioOnly.empty()

        fun build(): CanAudioOnly {
            return CanAudioOnly(this)
        }

        fun hls(hls: Boolean): Builder {
            canAudioOnly.hls = hls
            return this
        }

        fun npp(npp: Boolean): Builder {
            canAudioOnly.npp = npp
            return this
        }

    }
}
