/*
 * Holds a user's violation data for each category: counts, lists of offending items and
 * last-violation time strings. It moves that data between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that order, so the two must always be
 * edited together. empty() builds the all-default instance.
 */
package com.kakao.playball.model.user

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The lists and time strings are nullable because a Parcel round trip can hand back null where
 * null was written, even though the defaults are empty lists and empty strings.
 */
data class UserViolationData(val channelBannerImageViolationCount: Long = 0,
                             val channelBannerImageViolationList: List<String>? = emptyList(),
                             val channelIconViolationCount: Long = 0,
                             val channelIconViolationList: List<String>? = emptyList(),
                             val channelNameViolationCount: Long = 0,
                             val channelNameViolationList: List<String>? = emptyList(),
                             val chattingViolationCount: Long = 0,
                             val clipLinkViolationCount: Long = 0,
                             val commentViolationCount: Long = 0,
                             val commentViolationIdList: List<Long>? = emptyList(),
                             val lastChattingViolationTime: String? = "",
                             val lastClipLinkViolationTime: String? = "",
                             val lastCommentViolationTime: String? = "",
                             val lastLiveLinkViolationTime: String? = "",
                             val liveLinkViolationCount: Long = 0,
                             val userNameViolationCount: Long = 0,
                             val userNameViolationList: List<String>? = emptyList(),
                             val userProfileImageViolationCount: Long = 0,
                             val userProfileImageViolationList: List<String>? = emptyList()
) : Parcelable {

    /**
     * Each read must match the write at the same position in writeToParcel; reading one field out
     * of order shifts every later value. The ID list is filled into a fresh ArrayList by readList,
     * so a list written as null comes back empty rather than null.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.createStringArrayList(),
            source.readLong(),
            source.createStringArrayList(),
            source.readLong(),
            source.createStringArrayList(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            ArrayList<Long>().apply { source.readList(this, Long::class.java.classLoader) },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.createStringArrayList(),
            source.readLong(),
            source.createStringArrayList()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(channelBannerImageViolationCount)
        writeStringList(channelBannerImageViolationList)
        writeLong(channelIconViolationCount)
        writeStringList(channelIconViolationList)
        writeLong(channelNameViolationCount)
        writeStringList(channelNameViolationList)
        writeLong(chattingViolationCount)
        writeLong(clipLinkViolationCount)
        writeLong(commentViolationCount)
        // The IDs go through the generic writeList, which tags each element's type, because
        // writeStringList handles only strings.
        writeList(commentViolationIdList)
        writeString(lastChattingViolationTime)
        writeString(lastClipLinkViolationTime)
        writeString(lastCommentViolationTime)
        writeString(lastLiveLinkViolationTime)
        writeLong(liveLinkViolationCount)
        writeLong(userNameViolationCount)
        writeStringList(userNameViolationList)
        writeLong(userProfileImageViolationCount)
        writeStringList(userProfileImageViolationList)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android framework looks it up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserViolationData> = object : Parcelable.Creator<UserViolationData> {
            override fun createFromParcel(source: Parcel): UserViolationData = UserViolationData(source)
            // Gives a typed array of nulls for the framework to fill when unparcelling arrays.
            override fun newArray(size: Int): Array<UserViolationData?> = arrayOfNulls(size)
        }

        /**
         * Builds an instance with all counts zero, empty lists and empty time strings, using the
         * constructor defaults.
         */
        @JvmStatic
        fun empty(): UserViolationData {
            return UserViolationData()
        }
    }
}
