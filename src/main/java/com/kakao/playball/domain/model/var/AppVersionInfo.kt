/*
 * Holds app version and update-prompt data parsed from JSON by a Moshi-generated adapter, and
 * copies it through Android Parcels by hand. writeToParcel writes the fields in declaration order,
 * and CREATOR reads them back in exactly that order, so the two must change together. Each
 * nullable enum and list field is preceded by a 0/1 presence flag.
 */
package com.kakao.playball.domain.model.`var`

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AppVersionInfo(
        var id: Long
        , var appId: String? = ""
        , var platform: FlatformType? = FlatformType.UNKNOWN
        , var version: String? = ""
        , var supportAppVersion: String? = ""
        , var supportOsVersion: String? = ""
        , var updateUrl: String? = ""
        , var updateWebUrl: String? = ""
        , var title: String? = ""
        , var message: String? = ""
        , var buttonLabel: String? = ""
        , var isForcedUpdate: Boolean
        , var windowType: WindowType? = WindowType.UNKNOWN
        , var createTime: String? = ""
        , var updateTime: String? = ""
        , var eventNotice: List<EventNotice>? = emptyList()
        , var minimumVersionCode: Int = 0
) : Parcelable {
    /**
     * Enums are written by name, and valueOf on the reading side throws for a name the enum no
     * longer has.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(appId)
        // A flag of 0 means null with nothing after it; a flag of 1 means the enum name string
        // follows.
        if (platform == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(platform?.name)
        }
        out.writeString(version)
        out.writeString(supportAppVersion)
        out.writeString(supportOsVersion)
        out.writeString(updateUrl)
        out.writeString(updateWebUrl)
        out.writeString(title)
        out.writeString(message)
        out.writeString(buttonLabel)
        // Stored as an int, 1 for true and 0 for false; the reader treats any non-zero value as
        // true.
        out.writeInt(if(isForcedUpdate){1}else{0})
        if (windowType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(windowType?.name)
        }
        out.writeString(createTime)
        out.writeString(updateTime)
        if (eventNotice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many to rebuild; for example,
            // two notices write flag 1, then size 2, then the fields of each notice.
            out.writeInt(eventNotice!!.size)
            for (notice in eventNotice!!) {
                notice.writeToParcel(out, flags)
            }
        }
        out.writeInt(minimumVersionCode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppVersionInfo> = object : Parcelable.Creator<AppVersionInfo> {
            override fun createFromParcel(parcel: Parcel): AppVersionInfo {
                // Arguments are evaluated in the order listed, so this order must match the write
                // order above field for field.
                return AppVersionInfo(
                        id=parcel.readLong()
                        , appId=parcel.readString()
                        , platform=if (parcel.readInt() == 0) null else FlatformType.valueOf(parcel.readString()!!)
                        , version=parcel.readString()
                        , supportAppVersion=parcel.readString()
                        , supportOsVersion=parcel.readString()
                        , updateUrl=parcel.readString()
                        , updateWebUrl=parcel.readString()
                        , title=parcel.readString()
                        , message=parcel.readString()
                        , buttonLabel=parcel.readString()
                        , isForcedUpdate= parcel.readInt() != 0
                        , windowType=if (parcel.readInt() == 0) null else WindowType.valueOf(parcel.readString()!!)
                        , createTime=parcel.readString()
                        , updateTime=parcel.readString()
                        , eventNotice=if (parcel.readInt() == 0) null else (1..parcel.readInt()).map { EventNotice.CREATOR.createFromParcel(parcel) }.toList()
                        , minimumVersionCode=parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AppVersionInfo?> = arrayOfNulls(size)
        }
    }
}
