/*
 * Models a user account as a mutable data class that Moshi fills from JSON and that Android passes
 * between components as a Parcelable. Only the seven constructor properties take part in the
 * generated equals, hashCode, toString and copy, so the properties declared in the body are left
 * out of them. A Builder gathers values on a scratch instance, and build copies them into a new
 * User. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order,
 * and each nullable field is preceded by an int flag: 0 for null, 1 for present.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.domain.model.cookie.CookieWallet

@JsonClass(generateAdapter = true)
data class User (
        var id: Long? = null,
        var name: String? = "",
        var defaultChannelId: Long? = null,
        var cookieWallet: CookieWallet? = null,
        var userSkinData: UserSkinData? = null,
        var canToughLive: Boolean = false,
        var userGroupDataList: List<UserGroupData>? = listOf()
) : Parcelable {

    // Not constructor parameters: UserJsonAdapter's constructor list has no slot for them.
    var pdLevel: PDLevel? = null
    var pdLevelForView: PDLevel? = null

    // Kept from the older copy of User (AuthPref and the upload settings read them); outside the
    // constructor, so UserJsonAdapter is unchanged. The Parcel carries them after the group list.
    var canUploadClip: Boolean = false
    var canAutoUploadLiveClip: Boolean = false
    var userEventAgreementData: com.kakao.playball.model.user.UserEventAgreementData? = null

    /**
     * Called only by Builder.build. It copies the scratch user's constructor values, then the two
     * PDLevel fields. canUploadClip, canAutoUploadLiveClip and userEventAgreementData keep their
     * defaults. The list reference is passed on as is.
     */
    private constructor(builder: Builder) : this(
            builder.user.id,
            builder.user.name,
            builder.user.defaultChannelId,
            builder.user.cookieWallet,
            builder.user.userSkinData,
            builder.user.canToughLive,
            builder.user.userGroupDataList
    ) {
        pdLevel = builder.user.pdLevel
        pdLevelForView = builder.user.pdLevelForView
    }

    /**
     * Each setter writes into the scratch user and returns this for chaining. Calling build again
     * gives a new User from the current values.
     */
    class Builder() {

        val user = empty()

        fun build() = User(this)

        fun id(id: Long): Builder {
            user.id = id
            return this
        }

        fun name(name: String?): Builder {
            user.name = name
            return this
        }

        fun defaultChannelId(defaultChannelId: Long): Builder {
            user.defaultChannelId = defaultChannelId
            return this
        }

        fun cookieWallet(cookieWallet: CookieWallet?): Builder {
            user.cookieWallet = cookieWallet
            return this
        }

        fun pdLevel(pdLevel: PDLevel): Builder {
            user.pdLevel = pdLevel
            return this
        }

        fun pdLevelForView(pdLevelForView: PDLevel?): Builder {
            user.pdLevelForView = pdLevelForView
            return this
        }

        fun userSkinData(userSkinData: UserSkinData?): Builder {
            user.userSkinData = userSkinData
            return this
        }

        fun canToughLive(canToughLive: Boolean): Builder {
            user.canToughLive = canToughLive
            return this
        }

        fun userGroupDataList(userGroupDataList: List<UserGroupData>?): Builder {
            user.userGroupDataList = userGroupDataList
            return this
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, id = 5 is written as 1 followed by 5L, and a null id is written as a single 0.
     * Booleans are written as the ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.id!!)
        }
        // This needs no flag, because writeString carries null itself.
        out.writeString(name)

        if (defaultChannelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.defaultChannelId!!)
        }

        if (cookieWallet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.cookieWallet!!.writeToParcel(out, flags)
        }

        if (pdLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums travel by constant name and are read back with valueOf, which throws
            // IllegalArgumentException for a name that no PDLevel constant has.
            out.writeString(this.pdLevel!!.name)
        }
        if (pdLevelForView == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(this.pdLevelForView!!.name)
        }

        if (userSkinData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.userSkinData!!.writeToParcel(out, flags)
        }

        out.writeInt(if (canToughLive) 1 else 0)

        // A null list writes flag 0. An empty list writes 1 and then size 0, so null and empty
        // stay distinct after a round trip.
        if (userGroupDataList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userGroupDataList!!.size)
            for (value in userGroupDataList!!) {
                value.writeToParcel(out, flags)
            }
        }
        // These come last, and createFromParcel reads them inside also, after the group list. A
        // new field must be appended at the same position on both sides.
        out.writeInt(if (canUploadClip) 1 else 0)
        out.writeInt(if (canAutoUploadLiveClip) 1 else 0)
        out.writeParcelable(userEventAgreementData, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {

            // A read out of step with writeToParcel shifts every later value.
            override fun createFromParcel(`in`: Parcel): User {
                val id = if (`in`.readInt() == 0) null else `in`.readLong()
                val name = `in`.readString()
                val defaultChannelId = if (`in`.readInt() == 0) null else `in`.readLong()
                val cookieWallet = if (`in`.readInt() == 0) null else CookieWallet.CREATOR.createFromParcel(`in`)
                val pdLevel = if (`in`.readInt() == 0) null else PDLevel.valueOf(`in`.readString()!!)
                val pdLevelForView = if (`in`.readInt() == 0) null else PDLevel.valueOf(`in`.readString()!!)
                val userSkinData = if (`in`.readInt() == 0) null else UserSkinData.CREATOR.createFromParcel(`in`)
                val canToughLive = `in`.readInt() != 0
                var userGroupDataList: MutableList<UserGroupData>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    userGroupDataList = ArrayList(size)
                    // With size 0 the range is 0..-1, which is empty, so the result is an empty
                    // list rather than null.
                    for (i in 0..size - 1) {
                        userGroupDataList.add(UserGroupData.CREATOR.createFromParcel(`in`))
                    }
                }
                return User(id, name, defaultChannelId, cookieWallet, userSkinData, canToughLive, userGroupDataList).also {
                    it.pdLevel = pdLevel
                    it.pdLevelForView = pdLevelForView
                    it.canUploadClip = `in`.readInt() != 0
                    it.canAutoUploadLiveClip = `in`.readInt() != 0
                    it.userEventAgreementData = `in`.readParcelable(com.kakao.playball.model.user.UserEventAgreementData::class.java.classLoader)
                }
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * JvmStatic lets Java call builder() and empty() as static methods. empty gives nulls,
         * name "" and an empty group list.
         */
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = User()
    }

}
