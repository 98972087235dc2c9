/*
 * Describes a subscription to a channel, with the channel, its id, an alarm flag and the
 * subscription's own id; both ids default to Constants.INVALID_ID. Builder edits a default
 * instance that build() copies. As a Parcelable it can be passed between Android components, and
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.channel.Channel

data class ChannelSubscription(var channel: Channel? = null,
                               var channelId: Long = Constants.INVALID_ID,
                               var setAlarm: Boolean = false,
                               var id: Long = Constants.INVALID_ID) : Parcelable {

    constructor(builder: Builder) : this(builder.subscription.channel,
            builder.subscription.channelId,
            builder.subscription.setAlarm,
            builder.subscription.id)

    /**
     * Reads in the order writeToParcel writes: channel, channelId, alarm flag, id. An alarm int of
     * 1 gives true, and any other value gives false.
     */
    constructor(source: Parcel) : this(source.readParcelable<Channel>(Channel::class.java.classLoader),
            source.readLong(),
            1 == source.readInt(),
            source.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(channel, 0)
            writeLong(channelId)
            // The flag is stored as 1 for true and 0 for false, which matches the 1 == check on
            // read.
            writeInt((if (setAlarm) 1 else 0))
            writeLong(id)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = ChannelSubscription()

        @JvmField
        val CREATOR: Parcelable.Creator<ChannelSubscription> = object : Parcelable.Creator<ChannelSubscription> {
            override fun createFromParcel(source: Parcel): ChannelSubscription = ChannelSubscription(source)
            override fun newArray(size: Int): Array<ChannelSubscription?> = arrayOfNulls(size)
        }
    }

    class Builder {
        /**
         * Uses the empty() defaults, so ids that are never set stay INVALID_ID in the built
         * object.
         */
        internal val subscription: ChannelSubscription = empty()
        fun channel(channel: Channel?): Builder {
            subscription.channel = channel
            return this
        }

        fun channelId(channelId: Long): Builder {
            subscription.channelId = channelId
            return this
        }

        fun setAlarm(setAlarm: Boolean): Builder {
            subscription.setAlarm = setAlarm
            return this
        }

        fun id(id: Long): Builder {
            subscription.id = id
            return this
        }

        fun getSubscription() = subscription

        fun build() = ChannelSubscription(this)
    }
}
