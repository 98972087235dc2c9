/*
 * Describes one live broadcast as a JSON model (Moshi generates its adapter) that can also be
 * passed through an Android Parcel. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so the two must change
 * together. Nullable enums, the profile list and the additional data are each preceded by an int
 * flag, 1 for present and 0 for null. Nested LiveProfile and LiveAdditionalData values go through
 * their own Parcelable code.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.playball.common.Constants

/**
 * Defaults let the generated JSON adapter fill absent fields. ccuCount is the only constructor
 * parameter without a default, so every construction, including createFromParcel, must pass it.
 */
@JsonClass(generateAdapter = true)
data class Live constructor(
        /** 라이브 ID */
        var id : Long = Constants.INVALID_ID.toLong()
        /** 채널 ID */
        , var channelId: Long = Constants.INVALID_ID.toLong()
        /** 라이브 유형 */
        , var liveType: LiveType? = LiveType.UNKNOWN
        /** 라이브 이름 */
        , var title: String? = ""
        /** 라이브 설명 */
        , var description: String? = ""
        /** 라이브 상태 */
        , var status: LiveStatus? = LiveStatus.UNKNOWN
        /** 연령 제한 */
        , var ageLimit: AgeType? = AgeType.UNKNOWN
        /** 성인용 방송 여부. true면 성인용 방송 */
        , var adultsOnly: Boolean = false
        /** 추천 수 */
        , var likeCount: Long = 0
        /** 동접자 수 */
        , val ccuCount: String?
        /** 재생 수 */
        , var playCount: Long = 0
        /** 썸네일 URL */
        , var thumbnailUri: String = ""
        /** 라이브 프로필 목록 */
        , var liveProfileList: List<LiveProfile>? = emptyList()
        /** 라이브 비밀번호 필요 여부 */
        , var needPassword: Boolean = false
        /** 라이브 데이터에 대한 부가 정보 */
        , var liveAdditionalData: LiveAdditionalData? = null
        /** 사용자의 좋아요 여부. true면 좋아요. */
        , var like: Boolean = false
        /** 이모티콘 ID */
        , var emoticonId: String? = ""
        /** 라이브 시작 일시 */
        , var startTime: String = ""
        /** 라이브 관련 태그 리스트 */
        , var tagList: List<String>? = emptyList()
) : Parcelable
{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(channelId)
        // Enums are stored by name after a presence flag, and a null value writes no string at
        // all, so the reader must check the flag before reading a name.
        if (liveType != null) {
            out.writeInt(1)
            out.writeString(liveType!!.name)
        } else {
            out.writeInt(0)
        }
        // Nullable strings go straight to writeString, which records null itself, so they need no
        // flag.
        out.writeString(title)
        out.writeString(description)
        if (status != null) {
            out.writeInt(1)
            out.writeString(status!!.name)
        } else {
            out.writeInt(0)
        }
        if (ageLimit != null) {
            out.writeInt(1)
            out.writeString(ageLimit!!.name)
        } else {
            out.writeInt(0)
        }
        // Booleans travel as int 1 or 0 and are read back as true for any non-zero value.
        out.writeInt(if (adultsOnly) 1 else 0)
        out.writeLong(likeCount)
        out.writeString(ccuCount)
        out.writeLong(playCount)
        out.writeString(thumbnailUri)
        // Writes a flag, then the count, then each profile's own parcel data; the reader uses the
        // count to call LiveProfile.CREATOR that many times.
        if (liveProfileList != null) {
            out.writeInt(1)
            out.writeInt(liveProfileList!!.size)
            for (profile in liveProfileList!!) {
                profile.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (needPassword) 1 else 0)
        if (liveAdditionalData != null) {
            out.writeInt(1)
            liveAdditionalData!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeInt(if (like) 1 else 0)
        out.writeString(emoticonId)
        out.writeString(startTime)
        // writeStringList accepts null and createStringArrayList returns null for it, so tagList
        // round-trips without a flag.
        out.writeStringList(tagList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                // Kotlin evaluates named arguments in the order they are written here, and each
                // one consumes the next value from the parcel, so this order must mirror
                // writeToParcel. Swapping two lines would misread every field after them. A
                // profile count of 0 gives the empty range 1..0 and so an empty list, while a
                // count of 3 reads three profiles. Enum names are restored with valueOf, which
                // throws if a written name no longer matches a constant.
                return Live(
                        id = parcel.readLong()
                        , channelId = parcel.readLong()
                        , liveType = if (parcel.readInt() == 0) null else LiveType.valueOf(parcel.readString()!!)
                        , title = parcel.readString()
                        , description = parcel.readString()
                        , status = if (parcel.readInt() == 0) null else LiveStatus.valueOf(parcel.readString()!!)
                        , ageLimit = if (parcel.readInt() == 0) null else AgeType.valueOf(parcel.readString()!!)
                        , adultsOnly = parcel.readInt() != 0
                        , likeCount = parcel.readLong()
                        , ccuCount = parcel.readString()
                        , playCount = parcel.readLong()
                        , thumbnailUri = parcel.readString()!!
                        , liveProfileList = if (parcel.readInt() == 0)
                    null
                else
                    (1..parcel.readInt()).map { LiveProfile.CREATOR.createFromParcel(parcel) }
                        , needPassword = parcel.readInt() != 0
                        , liveAdditionalData = if (parcel.readInt() == 0) null else LiveAdditionalData.CREATOR.createFromParcel(parcel)
                        , like = parcel.readInt() != 0
                        , emoticonId = parcel.readString()
                        , startTime = parcel.readString()!!
                        , tagList = parcel.createStringArrayList()
                )
            }

            // Only allocates the array; every entry stays null until the caller fills it.
            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }
    }

}
