/*
 * Holds app version and update details as a data class that Android can pass in a Parcel. Every
 * field is written in a fixed order by writeToParcel and read back in that same order by the
 * Parcel constructor. CREATOR calls that constructor. Enums travel as ordinals and the Boolean
 * travels as an int.
 */
package com.kakao.playball.model.`var`

import android.os.Parcel
import android.os.Parcelable

data class AppVersionInfo (

        var id : Long,
        var appId : String? = "",
        var platform: FlatformType? = FlatformType.UNKNOWN,
        var version: String? = "",
        var supportAppVersion: String? = "",
        var supportOsVersion: String? = "",
        var updateUrl: String? = "",
        var updateWebUrl: String? = "",
        var title: String? = "",
        var message: String? = "",
        var buttonLabel : String? ="",
        var isForcedUpdate : Boolean,
        var windowType: WindowType? = WindowType.UNKNOWN,
        var createTime: String? = "",
        var updateTime: String? = "",

        var eventNotice: List<EventNotice>? = listOf<EventNotice>()
) : Parcelable {
    /**
     * Each read must match the write order in writeToParcel, or every later field gets the wrong
     * value. The enum ordinals index values(), so an out-of-range int throws.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            FlatformType.values()[source.readInt()],
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            WindowType.values()[source.readInt()],
            source.readString(),
            source.readString(),
            source.createTypedArrayList(EventNotice.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(appId)
        // A null platform is written as the UNKNOWN ordinal, so it reads back as UNKNOWN and not
        // as null.
        writeInt((platform ?: FlatformType.UNKNOWN).ordinal)
        writeString(version)
        writeString(supportAppVersion)
        writeString(supportOsVersion)
        writeString(updateUrl)
        writeString(updateWebUrl)
        writeString(title)
        writeString(message)
        writeString(buttonLabel)
        // Writes true as 1 and false as 0. The reader treats only 1 as true.
        writeInt((if (isForcedUpdate) 1 else 0))
        writeInt((windowType ?: WindowType.UNKNOWN).ordinal)
        writeString(createTime)
        writeString(updateTime)
        writeTypedList(eventNotice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersionInfo> = object : Parcelable.Creator<AppVersionInfo> {
            override fun createFromParcel(source: Parcel): AppVersionInfo = AppVersionInfo(source)
            override fun newArray(size: Int): Array<AppVersionInfo?> = arrayOfNulls(size)
        }
    }

}
