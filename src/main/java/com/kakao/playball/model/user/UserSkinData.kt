/*
 * Holds a profile image URL as a Parcelable value, written and read back as one string. Instances
 * come from the constructor, from empty(), or from Builder, which edits an empty instance and then
 * copies its URL into a new one.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class UserSkinData @JvmOverloads constructor(var profileImageUrl: String? = "") : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserSkinData> = object : Parcelable.Creator<UserSkinData> {
            override fun createFromParcel(source: Parcel): UserSkinData = UserSkinData(source)
            override fun newArray(size: Int): Array<UserSkinData?> = arrayOfNulls(size)
        }

        @JvmStatic fun builder() = UserSkinData.Builder()
        @JvmStatic fun empty() = UserSkinData()
    }

    private constructor(builder: Builder) : this(builder.data.profileImageUrl)

    /**
     * Reads back the single string that writeToParcel writes.
     */
    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(profileImageUrl)
    }

    class Builder {
        /**
         * build() copies this instance's URL into a new object, so later setter calls on the same
         * builder do not change objects it has already built.
         */
        val data = UserSkinData.empty()
        fun profileImageUrl(profileImageUrl: String): Builder = apply { this.data.profileImageUrl = profileImageUrl }
        fun build() = UserSkinData(this)
    }
}
