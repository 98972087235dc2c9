/*
 * A clip record that Moshi fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must change together. Booleans are stored as 1 or
 * 0 ints. The nullable enums and the output list are each preceded by a 0/1 presence flag. Output
 * entries are written and read by Output's own parcel code.
 */
package com.kakao.playball.domain.model.clip

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.tv.player.model.enums.AgeType

/**
 * Moshi's generated adapter uses the constructor defaults when a key is absent, but isPaid has no
 * default, so the JSON must always supply it.
 */
@JsonClass(generateAdapter = true)
data class Clip(
        var id: Long = PlayerConstants.INVALID_ID.toLong(),
        var vid: String? = "",
        var title: String? = "",
        var description: String? = "",
        var status: ClipStatus? = ClipStatus.UNKNOWN,
        var duration: Int = 0,
        var thumbnailUrl: String? = "",
        var isOpen: Boolean = false,
        var ageLimit: AgeType? = AgeType.UNKNOWN,
        var adultsOnly: Boolean = false,
        var playCount: Long = 0,
        var commentCount: Long = 0,
        var wasLive: Boolean = false,
        var createTime: String? = "",
        var updateTime: String? = "",
        var tagList: List<String>? = listOf(),
        var isVertical: Boolean = false,
        var adultThumbnail: Boolean = false,
        var videoOutputList: List<Output>? = listOf(),
        val isPaid: Boolean
) : Parcelable {
    /**
     * Returns 0 because no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(vid)
        out.writeString(title)
        out.writeString(description)
        // A null enum writes only flag 0. Otherwise flag 1 is followed by the constant's name,
        // which the reader turns back with valueOf, so renaming a constant breaks parcels written
        // with the old name.
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(status!!.name)
        }
        out.writeInt(duration)
        out.writeString(thumbnailUrl)
        out.writeInt(if (isOpen) 1 else 0)
        if (ageLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(ageLimit!!.name)
        }
        out.writeInt(if (adultsOnly) 1 else 0)
        out.writeLong(playCount)
        out.writeLong(commentCount)
        out.writeInt(if (wasLive) 1 else 0)
        out.writeString(createTime)
        out.writeString(updateTime)
        // The reader restores this with createStringArrayList at the same position.
        out.writeStringList(tagList)
        out.writeInt(if (isVertical) 1 else 0)
        out.writeInt(if (adultThumbnail) 1 else 0)
        // The layout is a flag, then the size, then each Output. For example, two outputs give 1,
        // 2, then two Output records.
        if (videoOutputList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoOutputList!!.size)
            for (o in videoOutputList!!) {
                o.writeToParcel(out, flags)
            }
        }
        // This is the last field written and is read last, after the output list.
        out.writeInt(if (isPaid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clip> = object : Parcelable.Creator<Clip> {
            override fun createFromParcel(source: Parcel): Clip {
                val id = source.readLong()
                val vid = source.readString()
                val title = source.readString()
                val description = source.readString()
                var status: ClipStatus? = null
                if (source.readInt() != 0) {
                    // The non-null assertion relies on the writer always putting a name after flag
                    // 1.
                    status = ClipStatus.valueOf(source.readString()!!)
                }
                val duration = source.readInt()
                val thumbnailUrl = source.readString()
                val isOpen = source.readInt() != 0
                var ageLimit: AgeType? = null
                if (source.readInt() != 0) {
                    ageLimit = AgeType.valueOf(source.readString()!!)
                }
                val adultsOnly = source.readInt() != 0
                val playCount = source.readLong()
                val commentCount = source.readLong()
                val wasLive = source.readInt() != 0
                val createTime = source.readString()
                val updateTime = source.readString()
                val tagList = source.createStringArrayList()
                val isVertical = source.readInt() != 0
                val adultThumbnail = source.readInt() != 0
                var videoOutputList: ArrayList<Output>? = null
                if (source.readInt() != 0) {
                    val count: Int = source.readInt()
                    videoOutputList = ArrayList(count)
                    // The range is empty when count is 0, so an empty but non-null list is kept. A
                    // count of 3 reads three Output records in sequence.
                    for (x in 0..count - 1) {
                        videoOutputList.add(Output.CREATOR.createFromParcel(source))
                    }
                }
                val isPaid = source.readInt() != 0
                // The arguments are positional and must match the constructor's parameter order
                // exactly, or values would land in the wrong fields.
                return Clip(id, vid, title, description, status, duration, thumbnailUrl, isOpen,
                        ageLimit, adultsOnly, playCount, commentCount, wasLive, createTime, updateTime, tagList,
                        isVertical, adultThumbnail, videoOutputList, isPaid)
            }

            // Required by Parcelable.Creator; it returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<Clip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
