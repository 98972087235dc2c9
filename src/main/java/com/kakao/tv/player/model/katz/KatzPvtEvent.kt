/*
 * Carries one playback report rule: whether to attach the ad ID, a time value, a report URL, and
 * an optional basis type and event name. Moshi builds it from JSON through a generated adapter,
 * with each enum constant mapped to a lowercase JSON string. It also moves between Android
 * components as a Parcelable, whose write and read sides must keep the same field order.
 */
package com.kakao.tv.player.model.katz

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class KatzPvtEvent(
    // 광고 정보 연동 여부
    val withAdId: Boolean = false,

    // 인터벌로 요청되는 경우 인터벌 시간
    // 단순 오프셋으로 요청되는 경우 오프셋 시간
    // 러닝타임 으로 요청되는 경우 러닝타임 시간
    var time: Int = 0,

    // 리포트 요청 URL
    val url: String = "",

    // 이벤트 기준 : interval, running_time, offset
    var type: Type? = null,

    // 플레이 이벤트명
    var name: Name? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (withAdId) 1 else 0))
        parcel.writeInt(time)
        parcel.writeString(url)
        // A nullable enum is written as a 0/1 presence flag and then the constant's Kotlin name,
        // so createFromParcel reads the flag first and reads the string only when the flag is 1.
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        }

        if (name == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(name!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Type {
        @JsonName(name = "interval") INTERVAL,
        @JsonName(name = "running_time") RUNNING_TIME,
        @JsonName(name = "offset") OFFSET
    }

    enum class Name {
        @JsonName(name = "impression") IMPRESSION,
        @JsonName(name = "start") START,
        @JsonName(name = "playing") PLAYING,
        @JsonName(name = "watching") WATCHING,
        @JsonName(name = "complete") COMPLETE,
        @JsonName(name = "profile_change") PROFILE_CHANGE,
        @JsonName(name = "ad_request") AD_REQUEST,
        @JsonName(name = "end") END
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KatzPvtEvent> {
            // Reads in exactly the order that writeToParcel wrote, so reordering either side
            // shifts every later field. Enums come back through valueOf on the Kotlin name, for
            // example "RUNNING_TIME", not on the JSON name "running_time".
            override fun createFromParcel(parcel: Parcel): KatzPvtEvent {
                return KatzPvtEvent(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else Name.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<KatzPvtEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
