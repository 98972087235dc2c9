/*
 * Bundles a live link's identifiers, title, channel, live object and capability flags, and either
 * carries them through Android Parcels or assembles them with a fluent Builder. writeToParcel and
 * the Parcel constructor must keep the same field order: fbId, id, liveId, displayTitle, channel,
 * live, the fan ranking flag, canAudioOnly, then the donation flag. Booleans travel as ints, where
 * 1 means true. The Builder mutates one empty LiveLink, and build() copies its fields into a fresh
 * instance.
 */
package com.kakao.playball.model.live

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.channel.Channel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class LiveLink(
    var fbId: String? = null,
    var id: String = "",
    var liveId: Long = Constants.INVALID_ID,
    var displayTitle: String = "",
    var channel: Channel? = null,
    var live: Live? = null,
    var canShowFanRanking: Boolean = false,
    var canAudioOnly: CanAudioOnly? = null,
    var canDonation: Boolean = false
) : Parcelable {

    /**
     * id and displayTitle use !!, so a parcel holding null for either throws NullPointerException;
     * both fields are non-null, so writeToParcel here never writes null for them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.readParcelable<Channel?>(Channel::class.java.classLoader),
        source.readParcelable<Live?>(Live::class.java.classLoader),
        1 == source.readInt(),
        source.readParcelable<CanAudioOnly?>(CanAudioOnly::class.java.classLoader),
        1 == source.readInt()
    )

    /**
     * Copies every builder field except fbId, so links made through the Builder always keep the
     * default null fbId.
     */
    private constructor(builder: Builder) : this() {
        id = builder.liveLink.id
        liveId = builder.liveLink.liveId
        displayTitle = builder.liveLink.displayTitle
        channel = builder.liveLink.channel
        live = builder.liveLink.live
        canShowFanRanking = builder.liveLink.canShowFanRanking
        canAudioOnly = builder.liveLink.canAudioOnly
        canDonation = builder.liveLink.canDonation
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(fbId)
            writeString(id)
            writeLong(liveId)
            writeString(displayTitle)
            // A null nested value is written as a null marker and comes back as null from
            // readParcelable in the Parcel constructor.
            writeParcelable(channel, 0)
            writeParcelable(live, 0)
            writeInt((if (canShowFanRanking) 1 else 0))
            writeParcelable(canAudioOnly, 0)
            writeInt((if (canDonation) 1 else 0))
        }
    }

    class Builder {
        /**
         * Each setter mutates this one LiveLink in place, while build() copies its fields into a
         * new object, so setter calls made after build() do not change links already built.
         */
        val liveLink: LiveLink = LiveLink.empty()

        fun id(id: String): Builder {
            liveLink.id = id
            return this
        }

        fun liveId(liveId: Long): Builder {
            liveLink.liveId = liveId
            return this
        }

        fun displayTitle(displayTitle: String): Builder {
            liveLink.displayTitle = displayTitle
            return this
        }

        fun channel(channel: Channel?): Builder {
            liveLink.channel = channel
            return this
        }

        fun live(live: Live?): Builder {
            liveLink.live = live
            return this
        }

        fun canShowFanRanking(canShowFanRanking: Boolean): Builder {
            liveLink.canShowFanRanking = canShowFanRanking
            return this
        }

        fun canAudioOnly(canAudioOnly: CanAudioOnly?): Builder {
            liveLink.canAudioOnly = canAudioOnly
            return this
        }

        fun canDonation(canDonation: Boolean): Builder {
            liveLink.canDonation = canDonation
            return this
        }


        fun build(): LiveLink {
            return LiveLink(this)
        }
    }

    companion object {

        @JvmStatic
        fun empty(): LiveLink {
            return LiveLink()
        }

        @JvmStatic
        fun builder(): LiveLink.Builder {
            return LiveLink.Builder()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveLink> {
            override fun createFromParcel(source: Parcel): LiveLink {
                return LiveLink(source)
            }

            override fun newArray(size: Int): Array<LiveLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
