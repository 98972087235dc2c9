/*
 * Holds one live broadcast's metadata as a mutable data class that can be filled in step by step
 * and passed between Android components as a Parcelable. Builder sets fields on its own default
 * Live, and build copies those values into a separate Live through the private constructor.
 * writeToParcel and the Parcel constructor must handle the same eighteen fields in the same order.
 * Enums travel as ordinals, and null enums are written as UNKNOWN.
 */
package com.kakao.playball.model.live

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.tv.player.model.enums.AgeType

data class Live(
    var id: Long = Constants.INVALID_ID,
    var channelId: Long = Constants.INVALID_ID,
    var liveType: LiveType? = LiveType.UNKNOWN,
    var title: String? = "",
    var description: String? = "",
    var status: LiveStatus? = LiveStatus.UNKNOWN,
    var ageLimit: AgeType? = AgeType.UNKNOWN,
    var likeCount: Long = 0,
    var ccuCount: String? = "",
    var playCount: Long = 0,
    var thumbnailUri: String = "",
    var liveProfileList: List<LiveProfile>? = kotlin.collections.emptyList(),
    var needPassword: Boolean = false,
    var liveAdditionalData: LiveAdditionalData? = null,
    var like: Boolean = false,
    var emoticonId: String? = "",
    var startTime: String = "",
    var tagList: List<String>? = kotlin.collections.emptyList()
) : Parcelable {

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = Live()

        @JvmField val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Live {
                return Live(source)
            }

        }
    }

    class Builder {

        /**
         * Starts from all defaults, so any field the caller never sets keeps its default value,
         * such as INVALID_ID for ids, empty strings or UNKNOWN enums.
         */
        val live: Live = Live.empty()

        fun id(id: Long) = apply {
            live.id = id
        }

        fun channelId(channelId: Long) = apply {
            live.channelId = channelId
        }

        fun liveType(liveType: LiveType?) = apply {
            live.liveType = liveType
        }

        fun title(title: String) = apply {
            live.title = title
        }

        fun description(description: String) = apply {
            live.description = description
        }

        fun status(status: LiveStatus?) = apply {
            live.status = status
        }

        fun ageLimit(ageLimit: AgeType?) = apply {
            live.ageLimit = ageLimit
        }

        fun likeCount(likeCount: Long) = apply {
            live.likeCount = likeCount
        }

        fun ccuCount(ccuCount: String?) = apply {
            live.ccuCount = ccuCount
        }

        fun playCount(playCount: Long) = apply {
            live.playCount = playCount
        }

        fun thumbnailUri(thumbnailUri: String) = apply {
            live.thumbnailUri = thumbnailUri
        }

        fun liveProfileList(liveProfileList: List<LiveProfile>?) = apply {
            live.liveProfileList = liveProfileList
        }

        fun needPassword(needPassword: Boolean) = apply {
            live.needPassword = needPassword
        }

        fun liveAdditionalData(liveAdditionalData: LiveAdditionalData?) = apply {
            live.liveAdditionalData = liveAdditionalData
        }

        fun like(like: Boolean) = apply {
            live.like = like
        }

        fun emoticonId(emoticonId: String?) = apply {
            live.emoticonId = emoticonId
        }

        fun startTime(startTime: String) = apply {
            live.startTime = startTime
        }

        fun tagList(tagList: List<String>?) = apply {
            live.tagList = tagList
        }

        /**
         * Each call makes a new Live with the builder's current values, while the builder keeps
         * its own instance, so two build calls give equal but separate objects.
         */
        fun build() = Live(this)
    }

    private constructor(builder: Builder) : this(
            builder.live.id,
            builder.live.channelId,
            builder.live.liveType,
            builder.live.title,
            builder.live.description,
            builder.live.status,
            builder.live.ageLimit,
            builder.live.likeCount,
            builder.live.ccuCount,
            builder.live.playCount,
            builder.live.thumbnailUri,
            builder.live.liveProfileList,
            builder.live.needPassword,
            builder.live.liveAdditionalData,
            builder.live.like,
            builder.live.emoticonId,
            builder.live.startTime,
            builder.live.tagList)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(channelId)
        // A null liveType is written as UNKNOWN's ordinal, so it reads back as UNKNOWN rather than
        // null. Because ordinals depend on declaration order, reordering enum constants changes
        // which value a number maps to.
        writeInt((liveType ?: LiveType.UNKNOWN).ordinal)
        writeString(title)
        writeString(description)
        writeInt((status ?: LiveStatus.UNKNOWN).ordinal)
        writeInt((ageLimit ?: AgeType.UNKNOWN).ordinal)
        writeLong(likeCount)
        writeString(ccuCount)
        writeLong(playCount)
        writeString(thumbnailUri)
        writeTypedList(liveProfileList)
        // Booleans are written as the ints 1 or 0, and the reading constructor treats only 1 as
        // true.
        writeInt((if (needPassword) 1 else 0))
        // The nested object is written with flags 0 and can be null, and readParcelable then
        // returns null for it.
        writeParcelable(liveAdditionalData, 0)
        writeInt((if (like) 1 else 0))
        writeString(emoticonId)
        writeString(startTime)
        writeStringList(tagList)
        Unit
    }

    /**
     * Reads follow exactly the order used by writeToParcel, so adding a field on only one side
     * shifts every later read. thumbnailUri and startTime fall back to an empty string when the
     * read string is null, because those properties are non-null. An ordinal outside an enum's
     * range makes values()[...] throw.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readLong(),
        LiveType.values()[source.readInt()],
        source.readString(),
        source.readString(),
        LiveStatus.values()[source.readInt()],
        AgeType.values()[source.readInt()],
        source.readLong(),
        source.readString(),
        source.readLong(),
        source.readString() ?: "",
        source.createTypedArrayList(LiveProfile.CREATOR),
        1 == source.readInt(),
        source.readParcelable(LiveAdditionalData::class.java.classLoader),
        1 == source.readInt(),
        source.readString(),
        source.readString() ?: "",
        source.createStringArrayList()
    )
}
