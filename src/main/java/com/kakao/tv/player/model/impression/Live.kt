/*
 * Holds the fields of a Live record, parsed by Moshi and flattened into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel carries no names. Nullable enums and nested objects are each preceded by an Int
 * flag, 0 for absent and 1 for present, and enums travel as their names. Nested profiles and the
 * additional data delegate to their own parcel code.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonName

import com.kakao.tv.player.model.enums.AgeType
import com.kakao.tv.player.model.enums.LiveStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Live(
    val id: Long = 0L,
    val channelId: Long = 0L,
    val liveType: LiveType? = null,
    val description: String = "",
    var status: LiveStatus? = null,
    val ageLimit: AgeType? = null,
    var ccuCount: String? = null,
    val playCount: Long = 0,
    val startTime: String = "",
    val thumbnailUrl: String? = null,
    val coverThumbnailUrl: String? = null,
    @JsonName(name = "needPassword") val isNeedPassword: Boolean = false,
    val tagList: List<String>? = null,
    val liveProfileList: List<LiveProfile>? = null,
    val liveAdditionalData: LiveAdditionalData? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(channelId)
        // The flag goes first, then the name, so the reader knows whether a string follows.
        if (liveType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(liveType.name)
        }
        dest.writeString(description)
        // Copied to a local because status is a var, which Kotlin will not smart-cast to non-null.
        val status = this.status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (ageLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(ageLimit.name)
        }
        dest.writeString(ccuCount)
        dest.writeLong(playCount)
        dest.writeString(startTime)
        dest.writeString(thumbnailUrl)
        dest.writeString(coverThumbnailUrl)
        dest.writeInt(if (isNeedPassword) 1 else 0)
        // Pairs with createStringArrayList on the read side, which handles a null list itself.
        dest.writeStringList(tagList)
        // The layout is flag, then element count, then each profile in list order. For two
        // profiles that is 1, 2, profile, profile.
        if (liveProfileList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val profileSize = liveProfileList.size
            dest.writeInt(profileSize)
            liveProfileList.forEach { it.writeToParcel(dest, flags) }
        }
        if (liveAdditionalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            liveAdditionalData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
            override fun createFromParcel(source: Parcel): Live {
                val id = source.readLong()
                val channelId = source.readLong()
                // valueOf throws if the parcel holds a name that is not a constant of the enum.
                val liveType = if (source.readInt() == 0) null else LiveType.valueOf(source.readString()!!)
                // The !! holds because writeToParcel stored the non-null description at this
                // position.
                val description = source.readString()!!
                val status = if (source.readInt() == 0) null else LiveStatus.valueOf(source.readString()!!)
                val ageLimit = if (source.readInt() == 0) null else AgeType.valueOf(source.readString()!!)
                val ccuCount = source.readString()
                val playCount = source.readLong()
                val startTime = source.readString()!!
                val thumbnailUrl = source.readString()
                val coverThumbnailUrl = source.readString()
                val isNeedPassword = source.readInt() != 0
                val tagList = source.createStringArrayList()
                val liveProfileList: ArrayList<LiveProfile>? = if (source.readInt() == 0) {
                    null
                } else {
                    val profileListSize = source.readInt()
                    ArrayList<LiveProfile>(profileListSize).apply {
                        // For a count of 0 the range 1..0 is empty, so the result is an empty list
                        // rather than null.
                        for (i in 1..profileListSize) {
                            add(LiveProfile.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val liveAdditionalData = if (source.readInt() == 0) {
                    null
                } else {
                    LiveAdditionalData.CREATOR.createFromParcel(source)
                }
                // The arguments are positional and follow the constructor's parameter order.
                return Live(id, channelId, liveType, description, status, ageLimit, ccuCount, playCount,
                    startTime, thumbnailUrl, coverThumbnailUrl, isNeedPassword, tagList, liveProfileList, liveAdditionalData)
            }

            override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
        }
    }
}
