/*
 * A live-stream link model that Moshi can build from JSON, Android can pass through a Parcel, and
 * callers can assemble with a Builder; it implements Link. It holds an id and title, an optional
 * channel, live and audio-only object, and feature flags. Builder changes an empty instance, and
 * build copies its constructor fields into a new LiveLink. writeToParcel and CREATOR must keep the
 * same field order, and each nullable nested object is preceded by an int marker.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.Link

@JsonClass(generateAdapter = true)
data class LiveLink(
        override var id: String = "",
        var liveId: Long = PlayerConstants.INVALID_ID,
        override var displayTitle: String = "",
        override var channel: Channel? = null,
        var live: Live? = null,
        var canShowFanRanking: Boolean = false,
        var canAudioOnly: CanAudioOnly? = null,
        var canDonation: Boolean = false
): Parcelable, Link {

    // Not a constructor parameter: LiveLinkJsonAdapter does not read it, and its constructor list has no slot for it.
    override var fbId: String? = null

    /**
     * Copies each constructor property from the builder's working instance; fbId is not among
     * them, so a built LiveLink starts with fbId null.
     */
    private constructor(builder: Builder) : this(
            id = builder.liveLink.id,
            liveId = builder.liveLink.liveId,
            displayTitle = builder.liveLink.displayTitle,
            channel = builder.liveLink.channel,
            live = builder.liveLink.live,
            canShowFanRanking = builder.liveLink.canShowFanRanking,
            canAudioOnly = builder.liveLink.canAudioOnly,
            canDonation = builder.liveLink.canDonation
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here is what createFromParcel reads back: fbId, id, liveId, title,
        // channel, live, fan-ranking flag, audio-only, donation flag.
        out.writeString(fbId)
        out.writeString(id)
        out.writeLong(liveId)
        out.writeString(displayTitle)
        // Writes 1 and then the channel's own parcel data, or just 0 when channel is null; the
        // reader checks that int before calling Channel.CREATOR.
        channel.let {
            it?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }
        live.let {
            it?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }
        // Booleans go in as 1 or 0 and are read back as true for any non-zero int.
        out.writeInt(if (canShowFanRanking) 1 else 0)

        canAudioOnly.let {
            it?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }
        out.writeInt(if (canDonation) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LiveLink> = object : Parcelable.Creator<LiveLink> {
            override fun createFromParcel(parcel: Parcel): LiveLink {
                // fbId must be read first because it was written first, but it can only be set
                // with also after the constructor runs.
                val fbId = parcel.readString()
                return LiveLink(
                        id = parcel.readString()!!,
                        liveId = parcel.readLong(),
                        displayTitle = parcel.readString()!!,
                        channel = if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                        live = if (parcel.readInt() == 0) null else Live.CREATOR.createFromParcel(parcel),
                        canShowFanRanking = parcel.readInt() != 0,
                        canAudioOnly = if (parcel.readInt() != 0) CanAudioOnly.CREATOR.createFromParcel(parcel) else null,
                        canDonation = parcel.readInt() != 0
                ).also { it.fbId = fbId }
            }

            override fun newArray(size: Int): Array<LiveLink?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): LiveLink {
            return LiveLink()
        }
    }

    /**
     * Each setter changes the working liveLink and returns the same Builder for chaining. build
     * makes a new LiveLink, so later setter calls do not change the properties of one already
     * built.
     */
    class Builder {

        val liveLink = LiveLink.empty()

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
}
