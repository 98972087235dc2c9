/*
 * Holds a profile image URL that Moshi fills from JSON and Android passes as a Parcelable. A
 * Builder sets values on a scratch instance, and build copies them into a new object.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class UserSkinData (
        var profileImageUrl: String? = ""
) : Parcelable {

    private constructor(builder: Builder) : this(
            builder.data.profileImageUrl
    )

    class Builder() {

        // Setters change only this scratch instance, and build copies from it, so later setter
        // calls leave objects that were already built untouched.
        val data = UserSkinData.empty()

        fun build() = UserSkinData(this)

        fun profileImageUrl(profileImageUrl: String?): Builder {
            data.profileImageUrl = profileImageUrl
            return this
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The single field is written and read with no flag, because writeString and readString
        // carry null themselves.
        out.writeString(profileImageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserSkinData> = object : Parcelable.Creator<UserSkinData> {

            override fun createFromParcel(`in`: Parcel): UserSkinData {
                val profileImageUrl = `in`.readString()
                return UserSkinData(profileImageUrl)
            }

            override fun newArray(size: Int): Array<UserSkinData?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = UserSkinData()
    }

}
