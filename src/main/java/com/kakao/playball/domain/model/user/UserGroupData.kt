/*
 * Pairs a creation-time string with a UserGroup, filled by Moshi and passed between Android
 * components as a Parcelable whose reader mirrors the writer's order.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class UserGroupData (
        var createTime: String? = "",
        var userGroup: UserGroup? = UserGroup.UNKNOWN
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createTime needs no flag, because writeString carries null. userGroup is written as flag 0
     * for null, or as 1 followed by its constant name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createTime)
        if (userGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(userGroup!!.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserGroupData> = object : Parcelable.Creator<UserGroupData> {

            override fun createFromParcel(`in`: Parcel): UserGroupData {
                val createTime = `in`.readString()
                // valueOf throws IllegalArgumentException when the name matches no UserGroup
                // constant.
                val userGroup = if (`in`.readInt() == 0) null else UserGroup.valueOf(`in`.readString()!!)
                return UserGroupData(createTime, userGroup)
            }

            override fun newArray(size: Int): Array<UserGroupData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
