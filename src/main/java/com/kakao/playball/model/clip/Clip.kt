/*
 * Clip holds one video clip's metadata and can be passed between Android components as a
 * Parcelable. A Builder fills a mutable working Clip through chained setters, and build() copies
 * those fields into a fresh instance. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Enums travel as ordinals and booleans as 1 or 0.
 */
package com.kakao.playball.model.clip

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.tv.player.model.enums.AgeType

data class Clip(
        var id: Long = Constants.INVALID_ID,
        var vid: String? = "",
        var title: String? = "",
        var description: String? = "",
        var status: ClipStatus? = ClipStatus.UNKNOWN,
        var duration: Int = 0,
        var thumbnailUrl: String? = "",
        var isOpen: Boolean = false,
        var ageLimit: AgeType? = AgeType.UNKNOWN,
        var playCount: Long = 0,
        var commentCount: Long = 0,
        var wasLive: Boolean = false,
        var createTime: String? = "",
        var updateTime: String? = "",
        var tagList: List<String>? = emptyList(),
        var isVertical: Boolean = false,
        var videoOutputList: List<Output>? = emptyList()
) : Parcelable {

    /**
     * Copies each field from the builder's working clip into a new instance, so later setter calls
     * on the builder do not change an already built Clip; the two list fields are shared
     * references, not copies.
     */
    private constructor(builder: Builder) : this(
            builder.clip.id,
            builder.clip.vid,
            builder.clip.title,
            builder.clip.description,
            builder.clip.status,
            builder.clip.duration,
            builder.clip.thumbnailUrl,
            builder.clip.isOpen,
            builder.clip.ageLimit,
            builder.clip.playCount,
            builder.clip.commentCount,
            builder.clip.wasLive,
            builder.clip.createTime,
            builder.clip.updateTime,
            builder.clip.tagList,
            builder.clip.isVertical,
            builder.clip.videoOutputList)

    override fun describeContents() = 0

    /**
     * Null status or ageLimit is written as the UNKNOWN ordinal, so a null value comes back as
     * UNKNOWN after a round trip; the other nullable strings and lists keep their null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(vid)
        writeString(title)
        writeString(description)
        // Only the ordinal is stored, so both sides must use the same ClipStatus constant order;
        // inserting a constant before UNKNOWN would shift every stored value.
        writeInt((status ?: ClipStatus.UNKNOWN).ordinal)
        writeInt(duration)
        writeString(thumbnailUrl)
        writeInt((if (isOpen) 1 else 0))
        writeInt((ageLimit ?: AgeType.UNKNOWN).ordinal)
        writeLong(playCount)
        writeLong(commentCount)
        writeInt((if (wasLive) 1 else 0))
        writeString(createTime)
        writeString(updateTime)
        writeStringList(tagList)
        writeInt((if (isVertical) 1 else 0))
        // Each Output is written with its own writeToParcel, matching the Output.CREATOR used when
        // reading.
        writeTypedList(videoOutputList)
    }

    /**
     * Reads must follow writeToParcel exactly; one skipped or swapped read shifts every later
     * field. Each ordinal indexes values(), so an ordinal outside the enum's range throws instead
     * of falling back to UNKNOWN.
     */
    constructor(source: Parcel) : this(
            id = source.readLong(),
            vid = source.readString(),
            title = source.readString(),
            description = source.readString(),
            status = ClipStatus.values()[source.readInt()],
            duration = source.readInt(),
            thumbnailUrl = source.readString(),
            isOpen = 1 == source.readInt(),
            ageLimit = AgeType.values()[source.readInt()],
            playCount = source.readLong(),
            commentCount = source.readLong(),
            wasLive = 1 == source.readInt(),
            createTime = source.readString(),
            updateTime = source.readString(),
            tagList = source.createStringArrayList(),
            isVertical = 1 == source.readInt(),
            videoOutputList = source.createTypedArrayList(Output.CREATOR))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clip> = object : Parcelable.Creator<Clip> {
            override fun createFromParcel(source: Parcel): Clip = Clip(source)

            // Android uses this to allocate arrays of clips during unparcelling; the slots start
            // as null.
            override fun newArray(size: Int): Array<Clip?> = arrayOfNulls(size)
        }

        @JvmStatic fun builder() = Builder()

        // Returns a Clip with every default, including Constants.INVALID_ID as the id, which marks
        // the clip as not yet identified.
        @JvmStatic fun empty() = Clip()
    }

    /**
     * Each setter mutates the working clip and returns this builder for chaining; unset fields
     * keep the defaults from empty().
     */
    class Builder {
        /**
         * Public and mutable, so code holding the builder can also change fields directly before
         * build().
         */
        val clip: Clip = Clip.empty()

        fun ageLimit(ageLimit: AgeType?) = apply { clip.ageLimit = ageLimit }

        fun build() = Clip(this)

        fun commentCount(commentCount: Long) = apply { clip.commentCount = commentCount }

        fun createTime(createTime: String?) = apply { clip.createTime = createTime }

        fun description(description: String?) = apply { clip.description = description }

        fun duration(duration: Int) = apply { clip.duration = duration }

        fun id(id: Long) = apply { clip.id = id }

        fun isOpen(isOpen: Boolean) = apply { clip.isOpen = isOpen }

        fun isVertical(isVertical: Boolean) = apply { clip.isVertical = isVertical }

        fun playCount(playCount: Long) = apply { clip.playCount = playCount }

        fun status(status: ClipStatus?) = apply { clip.status = status }

        fun tagList(tagList: List<String>?) = apply { clip.tagList = tagList }

        fun thumbnailUrl(thumbnailUrl: String?) = apply { clip.thumbnailUrl = thumbnailUrl }

        fun title(title: String?) = apply { clip.title = title }

        fun updateTime(updateTime: String?) = apply { clip.updateTime = updateTime }

        fun vid(vid: String?) = apply { clip.vid = vid }

        fun videoOutputList(videoOutputList: List<Output>?) = apply { clip.videoOutputList = videoOutputList }

        fun wasLive(wasLive: Boolean) = apply { clip.wasLive = wasLive }
    }
}
