/*
 * Holds a user's creation time and group, and makes them Parcelable. The time is written as a
 * string and the group as its enum ordinal. The Parcel constructor reads both back in that order.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class UserGroupData(var createTime: String? = "", var userGroup: UserGroup? = UserGroup.UNKNOWN) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserGroupData> = object : Parcelable.Creator<UserGroupData> {
            override fun createFromParcel(source: Parcel): UserGroupData = UserGroupData(source)
            override fun newArray(size: Int): Array<UserGroupData?> = arrayOfNulls(size)
        }

        @JvmStatic fun empty() = UserGroupData()
    }

    /**
     * Fields are read in the order writeToParcel writes them. The int indexes UserGroup.values(),
     * so a null group comes back as UNKNOWN.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            UserGroup.values()[source.readInt()]
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createTime)
        // A missing group is written as UNKNOWN
        writeInt(if (userGroup != null) userGroup!!.ordinal else UserGroup.UNKNOWN.ordinal)
    }
}
