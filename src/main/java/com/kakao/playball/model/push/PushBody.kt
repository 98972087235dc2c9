/*
 * Holds a device's push-registration details (platform, device id, token, two opt-in flags, OS
 * version, model, screen size and two timestamps) and carries them between Android components as a
 * Parcelable. Instances come from the primary constructor, from empty(), from the Builder, or from
 * CREATOR reading a Parcel. The Builder changes its own empty PushBody, and build() copies those
 * fields into a fresh instance. writeToParcel and the Parcel constructor must handle the same
 * twelve fields in the same order, because a Parcel stores no field names.
 */
package com.kakao.playball.model.push

import android.os.Parcel
import android.os.Parcelable

data class PushBody(var platform: String = "",
                    var deviceId: String = "",
                    var pushToken: String? = "",
                    var canTakeEventPush: Boolean = false,
                    var canTakeBroadcastingPush: Boolean = false,
                    var platformVersion: String? = null,
                    var phoneModel: String? = null,
                    var phoneWidth: Int = -1,
                    var phoneHeight: Int = -1,
                    var deviceName: String? = null,
                    var eventPushUpdateTime: String? = null,
                    var createTime: String? = null): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushBody> = object : Parcelable.Creator<PushBody> {
            override fun createFromParcel(source: Parcel): PushBody = PushBody(source)

            override fun newArray(size: Int): Array<PushBody?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = PushBody()
    }

    /**
     * Copies each field out of the builder's working instance, so the result does not share the
     * builder's object; eventPushUpdateTime and createTime have no Builder setters and stay null.
     */
    private constructor(builder: Builder) : this(builder.body.platform,
            builder.body.deviceId,
            builder.body.pushToken,
            builder.body.canTakeEventPush,
            builder.body.canTakeBroadcastingPush,
            builder.body.platformVersion,
            builder.body.phoneModel,
            builder.body.phoneWidth,
            builder.body.phoneHeight,
            builder.body.deviceName,
            builder.body.eventPushUpdateTime,
            builder.body.createTime)

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean arrives as a byte,
     * and any non-zero value counts as true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte().toInt() != 0,
            parcel.readByte().toInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform)
        parcel.writeString(deviceId)
        parcel.writeString(pushToken)
        // Booleans travel as bytes: true is written as 1 and false as 0, matched by the != 0 check
        // when reading.
        parcel.writeByte((if (canTakeEventPush) 1 else 0).toByte())
        parcel.writeByte((if (canTakeBroadcastingPush) 1 else 0).toByte())
        parcel.writeString(platformVersion)
        parcel.writeString(phoneModel)
        parcel.writeInt(phoneWidth)
        parcel.writeInt(phoneHeight)
        parcel.writeString(deviceName)
        parcel.writeString(eventPushUpdateTime)
        parcel.writeString(createTime)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    class Builder {
        /**
         * Working instance changed by the setters below; it starts with the empty() defaults, such
         * as -1 for both screen sizes.
         */
        val body = PushBody.empty()

        fun platform(platform: String): Builder {
            body.platform = platform
            return this
        }
        fun deviceId(deviceId: String): Builder {
            body.deviceId = deviceId
            return this
        }
        fun pushToken(pushToken: String?): Builder {
            body.pushToken = pushToken
            return this
        }
        fun canTakeEventPush(canTakeEventPush: Boolean): Builder {
            body.canTakeEventPush = canTakeEventPush
            return this
        }
        fun canTakeBroadcastingPush(canTakeBroadcastingPush: Boolean): Builder {
            body.canTakeBroadcastingPush = canTakeBroadcastingPush
            return this
        }
        fun platformVersion(platformVersion: String?): Builder {
            body.platformVersion = platformVersion
            return this
        }
        fun phoneModel(phoneModel: String?): Builder {
            body.phoneModel = phoneModel
            return this
        }
        fun phoneWidth(phoneWidth: Int): Builder {
            body.phoneWidth = phoneWidth
            return this
        }
        fun phoneHeight(phoneHeight: Int): Builder {
            body.phoneHeight = phoneHeight
            return this
        }
        fun deviceName(deviceName: String?): Builder {
            body.deviceName = deviceName
            return this
        }

        /**
         * Each call yields a new PushBody copied from body, so one builder can produce several
         * independent results.
         */
        fun build() = PushBody(this)
    }
}
