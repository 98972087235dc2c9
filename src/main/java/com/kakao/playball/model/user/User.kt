/*
 * Holds a user's profile, permissions and related data in a mutable data class that can be passed
 * through an Android Parcel. Builder fills a blank User through chained setters, and build copies
 * its current values into a new instance through the private constructor. writeToParcel and the
 * Parcel constructor must write and read the fields in the same order, and some nulls are replaced
 * by defaults on the way.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.cookie.CookieWallet

/**
 * User Model
 */

data class User(
        var id: Long? = null,
        var name: String? = "",
        var defaultChannelId: Long? = null,
        var cookieWallet: CookieWallet? = null,
        var pdLevel: PDLevel? = null,
        var pdLevelForView: PDLevel? = null,
        var userSkinData: UserSkinData? = null,
        var canToughLive: Boolean = false,
        var canUploadClip: Boolean = false,
        var canAutoUploadLiveClip: Boolean = false,
        var userEventAgreementData: UserEventAgreementData? = null,
        var userGroupDataList: List<UserGroupData>? = emptyList()
) : Parcelable {

    class Builder {
        /**
         * Starts from empty(), so any field not set keeps its primary constructor default: name is
         * an empty string, the group list is empty, the three flags are false and the rest are
         * null.
         */
        val user: User = empty()

        fun id(id: Long) = apply { user.id = id }
        fun name(name: String?) = apply { user.name = name }
        fun defaultChannelId(defaultChannelId: Long) = apply { user.defaultChannelId = defaultChannelId }
        fun cookieWallet(cookieWallet: CookieWallet?) = apply { user.cookieWallet = cookieWallet }
        fun pdLevel(pdLevel: PDLevel) = apply { user.pdLevel = pdLevel }
        fun pdLevelForView(pdLevelForView: PDLevel?) = apply { user.pdLevelForView = pdLevelForView }
        fun userSkinData(userSkinData: UserSkinData?) = apply { user.userSkinData = userSkinData }
        fun canToughLive(canToughLive: Boolean) = apply { user.canToughLive = canToughLive }
        fun canUploadClip(canUploadClip: Boolean) = apply { user.canUploadClip = canUploadClip }
        fun canAutoUploadLiveClip(canAutoUploadLiveClip: Boolean) = apply { user.canAutoUploadLiveClip = canAutoUploadLiveClip }
        fun userEventAgreementData(userEventAgreementData: UserEventAgreementData?) = apply { user.userEventAgreementData = userEventAgreementData }
        fun userGroupDataList(userGroupDataList: List<UserGroupData>?) = apply { user.userGroupDataList = userGroupDataList }
        /**
         * Setter calls after build do not change the returned User, because build copies each
         * current field value into a new instance; a list passed in is still shared by reference.
         */
        fun build() = User(this)
    }

    private constructor(builder: Builder) : this(
            builder.user.id,
            builder.user.name,
            builder.user.defaultChannelId,
            builder.user.cookieWallet,
            builder.user.pdLevel,
            builder.user.pdLevelForView,
            builder.user.userSkinData,
            builder.user.canToughLive,
            builder.user.canUploadClip,
            builder.user.canAutoUploadLiveClip,
            builder.user.userEventAgreementData,
            builder.user.userGroupDataList)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android framework looks
        // for it when it recreates a User from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun newArray(size: Int): Array<User?>
                    = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): User
                    = User(source)
        }

        @JvmStatic fun builder() = Builder()

        @JvmStatic fun empty() = User()
    }

    /**
     * Parcelable Implementation
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readLong(),
            source.readParcelable<CookieWallet>(CookieWallet::class.java.classLoader),
            PDLevel.values()[source.readInt()],
            PDLevel.values()[source.readInt()],
            source.readParcelable<UserSkinData>(UserSkinData::class.java.classLoader),
            source.readInt() == 1,
            source.readInt() == 1,
            source.readInt() == 1,
            source.readParcelable<UserEventAgreementData>(UserEventAgreementData::class.java.classLoader),
            source.createTypedArrayList(UserGroupData.CREATOR)
    )

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0
    /**
     * Every write here must keep the order of the reads in the Parcel constructor, since each
     * value is read back only by its position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null id is written as Constants.INVALID_ID and read back as that value, so null does
        // not survive a round trip; defaultChannelId behaves the same way.
        writeLong(id ?: Constants.INVALID_ID)
        writeString(name)
        writeLong(defaultChannelId ?: Constants.INVALID_ID)
        writeParcelable(cookieWallet, 0)
        // Levels are written as ordinals and read back as PDLevel.values()[n], so a null level
        // comes back as PDLevel.C, and both sides need the same enum order.
        writeInt((pdLevel ?: PDLevel.C).ordinal)
        writeInt((pdLevelForView ?: PDLevel.C).ordinal)
        writeParcelable(userSkinData, 0)
        // Each flag is written as 1 for true or 0 for false, and the reader treats only 1 as true.
        writeInt((if (canToughLive) 1 else 0))
        writeInt((if (canUploadClip) 1 else 0))
        writeInt((if (canAutoUploadLiveClip) 1 else 0))
        writeParcelable(userEventAgreementData, 0)
        // A null list is written as a null marker, and createTypedArrayList then returns null, so
        // null and an empty list stay distinct.
        writeTypedList(userGroupDataList)
    }
}
