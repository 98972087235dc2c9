/*
 * Holds a clip link record that can be passed between Android components as a Parcelable, with
 * optional channel and clip objects nested inside. Values arrive through the defaults, a Builder,
 * or a Parcel. The Builder fills in a mutable empty instance, and build() copies those fields into
 * a new object. The Parcel constructor and writeToParcel must use the same field order.
 */
package com.kakao.playball.model.clip

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.channel.Channel

data class ClipLink(
        var fbId: String? = null,
        var id: String = "",
        var channelId: Long = Constants.INVALID_ID,
        var displayTitle: String = "",
        var createTime: String? = "",
        var channel: Channel? = null,
        var clip: Clip? = null) : Parcelable {

    /**
     * Copies each field except fbId from the builder's working instance into a new object, so
     * later builder calls do not change a link that is already built.
     */
    private constructor(builder: ClipLink.Builder) : this(
            id = builder.clipLink.id,
            channelId = builder.clipLink.channelId,
            displayTitle = builder.clipLink.displayTitle,
            createTime = builder.clipLink.createTime,
            channel = builder.clipLink.channel,
            clip = builder.clipLink.clip)

    companion object {
        // The Android Parcelable contract looks up a static CREATOR field, so @JvmField is needed
        // to expose it as a plain static field to Java.
        @JvmField
        val CREATOR: Parcelable.Creator<ClipLink> = object : Parcelable.Creator<ClipLink> {
            override fun createFromParcel(source: Parcel): ClipLink = ClipLink(source)
            override fun newArray(size: Int): Array<ClipLink?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): ClipLink = ClipLink()
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them; changing either side alone
     * would shift every later value.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readParcelable<Channel>(Channel::class.java.classLoader),
            source.readParcelable<Clip>(Clip::class.java.classLoader)
    )

    class Builder {
        // A mutable working copy, created as empty() so any setter that is not called keeps its
        // constructor default.
        val clipLink: ClipLink

        init {
            clipLink = ClipLink.empty()
        }

        fun id(id: String): ClipLink.Builder {
            clipLink.id = id
            return this
        }

        fun channelId(channelId: Long): ClipLink.Builder {
            clipLink.channelId = channelId
            return this
        }

        fun displayTitle(displayTitle: String): ClipLink.Builder {
            clipLink.displayTitle = displayTitle
            return this
        }

        fun createTime(createTime: String?): ClipLink.Builder {
            clipLink.createTime = createTime
            return this
        }

        fun channel(channel: Channel?): ClipLink.Builder {
            clipLink.channel = channel
            return this
        }

        fun clip(clip: Clip?): ClipLink.Builder {
            clipLink.clip = clip
            return this
        }

        fun build(): ClipLink {
            return ClipLink(this)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fbId)
        writeString(id)
        writeLong(channelId)
        writeString(displayTitle)
        writeString(createTime)
        // Nested objects are written with flags 0 and read back with their own class loaders.
        writeParcelable(channel, 0)
        writeParcelable(clip, 0)
    }

    override fun describeContents(): Int = 0
}
