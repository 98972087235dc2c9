/*
 * Carries one linked clip entry: its ids, a title, and an optional channel, clip and feedback
 * data. Moshi maps it from JSON, and it moves between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in step, handling fields in the same order
 * and preceding each nullable object with an int flag.
 */
package com.kakao.tv.player.model.impression

import android.os.Parcel
import android.os.Parcelable
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipLink (val id: Long = 0L, val channelId: Long = 0L, val clipId: Long = 0L, val displayTitle:String? = null, val channel:Channel? = null, val clip: Clip? = null, val isFullVod: Boolean = false, val feedbackData: FeedbackData? = null): Parcelable {

    /** Set by the recommend list once the item's viewable impression is known; not part of the JSON. */
    var viewableImpressionUrl: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * viewableImpressionUrl is never written, so a ClipLink rebuilt from a parcel has it null.
     * Because it sits outside the primary constructor, it is also left out of equals, hashCode and
     * copy.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(channelId)
        out.writeLong(clipId)
        out.writeString(displayTitle)
        // 0 means absent and 1 means the object's own fields follow. createFromParcel reads this
        // flag first and only then delegates to the nested CREATOR.
        if (channel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            channel.writeToParcel(out, flags)
        }
        if (clip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clip.writeToParcel(out, flags)
        }
        // The boolean is stored as an int and is read back as true for any non-zero value.
        out.writeInt(if (isFullVod) 1 else 0)
        if (feedbackData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            feedbackData.writeToParcel(out, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<ClipLink> {
        override fun createFromParcel(parcel: Parcel): ClipLink {
            return ClipLink(
                    id = parcel.readLong(),
                    channelId = parcel.readLong(),
                    clipId = parcel.readLong(),
                    displayTitle = parcel.readString(),
                    channel = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Channel.CREATOR.createFromParcel(parcel)
                    },
                    clip = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Clip.CREATOR.createFromParcel(parcel)
                    },
                    isFullVod = parcel.readInt() != 0,
                    feedbackData = if (parcel.readInt() == 0) {
                        null
                    } else {
                        FeedbackData.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<ClipLink?> {
            return arrayOfNulls(size)
        }
    }
}
