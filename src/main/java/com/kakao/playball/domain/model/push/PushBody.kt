/*
 * A device's push registration travels two ways: Moshi generates its JSON adapter, and the
 * hand-written Parcelable code passes it between Android components. Instances come either from
 * empty() or from Builder, whose chained setters mutate a working body that build() then copies
 * into a fresh PushBody. Neither writeToParcel nor createFromParcel stores field names, so the two
 * must keep the same field order and encodings.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * When neither JSON nor the builder sets a field, strings stay null, both flags stay false, and
 * phoneWidth and phoneHeight stay -1.
 */
@JsonClass(generateAdapter = true)
data class PushBody(
        var platform: String? = null,
        var deviceId: String? = null,
        var pushToken: String? = null,
        var canTakeEventPush: Boolean = false,
        var canTakeBroadcastingPush: Boolean = false,
        var platformVersion: String? = null,
        var phoneModel: String? = null,
        var phoneWidth: Int = -1,
        var phoneHeight: Int = -1,
        var deviceName: String? = null,
        var eventPushUpdateTime: String? = null,

        var createTime: String? = null
) : Parcelable {
    /**
     * Copying every field out of the builder's body makes each built object separate, so later
     * setter calls on the same builder don't reach it; eventPushUpdateTime and createTime have no
     * builder setter and arrive as body holds them, null unless assigned on body directly.
     */
    private constructor(builder: Builder) : this(
            platform = builder.body.platform,
            deviceId = builder.body.deviceId,
            pushToken = builder.body.pushToken,
            canTakeEventPush = builder.body.canTakeEventPush,
            canTakeBroadcastingPush = builder.body.canTakeBroadcastingPush,
            platformVersion = builder.body.platformVersion,
            phoneModel = builder.body.phoneModel,
            phoneWidth = builder.body.phoneWidth,
            phoneHeight = builder.body.phoneHeight,
            deviceName = builder.body.deviceName,
            eventPushUpdateTime = builder.body.eventPushUpdateTime,
            createTime = builder.body.createTime
    )

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: createFromParcel reads the same twelve values in the same
     * sequence, so adding, removing or moving a field means changing both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(platform)
        out.writeString(deviceId)
        out.writeString(pushToken)
        // Each flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt((if (canTakeEventPush) 1 else 0))
        out.writeInt((if (canTakeBroadcastingPush) 1 else 0))
        out.writeString(platformVersion)
        out.writeString(phoneModel)
        out.writeInt(phoneWidth)
        out.writeInt(phoneHeight)
        out.writeString(deviceName)
        out.writeString(eventPushUpdateTime)
        out.writeString(createTime)
    }

    /**
     * A chain such as builder().platform(p).phoneWidth(1080).build() sets two fields, and
     * everything not set keeps the defaults from empty().
     */
    class Builder {
        val body: PushBody = PushBody.empty()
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

        fun build(): PushBody {
            return PushBody(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): PushBody {
            return PushBody()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PushBody> = object : Parcelable.Creator<PushBody> {
            // The arguments are positional in constructor order and mirror writeToParcel's
            // sequence, so a string written as null is read back as null.
            override fun createFromParcel(`in`: Parcel): PushBody {
                return PushBody(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<PushBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
