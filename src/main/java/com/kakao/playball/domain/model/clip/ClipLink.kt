/*
 * Holds a clip entry that a Moshi-generated adapter builds from JSON, and flattens it into an
 * Android Parcel and back. writeToParcel and CREATOR must stay in step: each field is written and
 * read in the same order, and nested Channel and Clip objects go through their own parcel code.
 */
package com.kakao.playball.domain.model.clip

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.tv.player.model.toros.FeedbackData

@JsonClass(generateAdapter = true)
data class ClipLink(override var id: String = "",
                    var channelId: Long = PlayerConstants.INVALID_ID.toLong(),
                    override var displayTitle: String = "",
                    var createTime: String? = "",
                    override var channel: Channel? = null,
                    val clip: Clip? = null,
                    val feedbackData: FeedbackData? = null,
                    val isFullVod: Boolean = false,
                    @Transient var isPlaying: Boolean = false) : Link, Parcelable {

    // Not a constructor parameter: ClipLinkJsonAdapter does not read it, and its constructor list has no slot for it.
    override var fbId: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        // fbId goes first because it is not a constructor argument, so createFromParcel reads it
        // before everything else and sets it on the object once it is built.
        out.writeString(fbId)
        out.writeString(id)
        out.writeLong(channelId)
        out.writeString(displayTitle)
        out.writeString(createTime)
        // A 0 or 1 marker comes before each nullable nested object so the reader knows whether to
        // call that type's CREATOR; a null channel writes only 0.
        if (channel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            channel?.writeToParcel(out, flags)
        }
        if (clip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clip?.writeToParcel(out, flags)
        }
        out.writeParcelable(feedbackData, flags)
        out.writeInt(if (isFullVod) 1 else 0)
        // isPlaying is @Transient, so Moshi leaves it out of JSON, yet it still goes through the
        // Parcel.
        out.writeInt(if (isPlaying) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipLink> = object : Parcelable.Creator<ClipLink> {
            // id and displayTitle are read with !!, so a parcel holding null in those slots throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = parcel.readString().let { fbId -> ClipLink(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Clip.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(ClipLink::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0).also { it.fbId = fbId } }

            override fun newArray(size: Int) = arrayOfNulls<ClipLink>(size)
        }
    }
}
