/*
 * Holds the details of one video as an immutable value that can be built from JSON (Moshi
 * generates an adapter for it) and sent between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must use the same field order and encoding, because a Parcel
 * carries no field names. Nested chapter thumbnails and outputs are written and read by their own
 * writeToParcel and CREATOR. Booleans travel as ints, and ageLimit travels as a flag followed by
 * the enum name.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.kakao.tv.player.model.Output
import com.kakao.tv.player.model.enums.AgeType
import com.squareup.moshi.JsonClass

/**
 * 영상 상세 모델
 * @property id 영상 아이디
 * @property description 영상 설명
 * @property duration 영상 길이
 * @property thumbnailUrl 섬네일 주소
 * @property coverThumbnailUrl 커버 섬네일 주소
 * @property ageLimit 영상 연령제한
 * @property playCount 재생 수
 * @property createTime 생성 시간
 * @property clipChapterThumbnailList 챕터 섬네일 리스트
 * @property videoOutputList 영상 출력 리스트
 */
@JsonClass(generateAdapter = true)
data class Clip(
    val id: Long = 0,
    val description: String? = null,
    val duration: Long = 0L,
    val thumbnailUrl: String? = null,
    val coverThumbnailUrl: String? = null,
    val ageLimit: AgeType? = null,
    val playCount: Long = 0L,
    val commentCount: Long = 0L,
    val wasLive: Boolean = false,
    val createTime: String? = null,
    val isVertical: Boolean = false,
    val clipChapterThumbnailList: List<ClipChapterThumbnail>? = null,
    val tagList: List<String>? = null,
    val videoOutputList: List<Output>? = null,
    val adultThumbnail: Boolean = false,
    val isPaid: Boolean = false
)       : Parcelable {

    /**
     * Writes fields in constructor order, which createFromParcel reads back positionally, so
     * adding, removing or reordering a write here without the same change there shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeLong(duration)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(coverThumbnailUrl)
        // The 0/1 flag keeps null apart from a real value, and the reader rebuilds the value with
        // AgeType.valueOf, so the name written must still match an existing constant.
        if (ageLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(ageLimit.name)
        }
        parcel.writeLong(playCount)
        parcel.writeLong(commentCount)
        // true is written as 1 and false as 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (wasLive) 1 else 0)
        parcel.writeString(createTime)
        parcel.writeInt(if (isVertical) 1 else 0)
        if (clipChapterThumbnailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and size 0, and it reads back as an empty list, not
            // null.
            with(clipChapterThumbnailList) {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // No presence flag is needed here because writeStringList encodes null itself, and
        // createStringArrayList reads that back as null.
        parcel.writeStringList(tagList)
        if (videoOutputList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            with(videoOutputList) {
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (adultThumbnail) 1 else 0)
        parcel.writeInt(if (isPaid) 1 else 0)
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Clip> = object : Parcelable.Creator<Clip> {
            override fun createFromParcel(parcel: Parcel): Clip {
                // Nullable lists are written as a presence flag followed by the size and the elements
                return Clip(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { AgeType.valueOf(parcel.readString()!!) },
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // The element count written before the elements sizes the ArrayList and
                        // bounds the loop exactly.
                        val size = parcel.readInt()
                        ArrayList<ClipChapterThumbnail>(size).apply {
                            // Each element reads all of its own fields, so the parcel position
                            // ends past the last thumbnail before the next Clip field is read.
                            repeat(size) { add(ClipChapterThumbnail.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.createStringArrayList(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        ArrayList<Output>(size).apply {
                            // Same as the thumbnail list: Output.CREATOR must read exactly what
                            // Output.writeToParcel wrote.
                            repeat(size) { add(Output.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Clip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
