/*
 * Tracks one live broadcast session: its identifiers, channel details, running video and audio
 * byte counts, and start and stop timestamps. From these it derives readable data sizes and
 * durations. The usual call order is start() to reset the counters and stamp the start time, then
 * repeated byte additions, then stop(). It is Parcelable so it can move between Android
 * components, and it rebuilds itself field by field in a fixed order.
 */
package com.kakao.playball.ui.camera.model

import android.os.Parcel
import android.os.Parcelable
import com.kakao.playball.common.Constants
import com.kakao.playball.domain.model.channel.Channel
import java.util.Locale
import kotlin.jvm.JvmStatic

data class BroadcastStat(
        var liveLinkId: String = "",
        var displayTitle: String = "",
        var groupId: String = "",
        var roomId: String? = "",
        var tokenId: String = "",
        var uniqId: String = "",
        var password: String = "",
        var videoBytes: Long = 0,
        var audioBytes: Long = 0,
        var startedAt: Long = 0,
        var stoppedAt: Long = 0,
        var playCount: String = "",
        var channelId: Long = Constants.INVALID_ID,
        var channelName: String = "",
        var channelThumbnail: String = "",
        var channels: List<Channel> = emptyList()
): Parcelable {

    /**
     * The reads must follow writeToParcel's order exactly. Only roomId may come back null; the
     * other strings are asserted non-null.
     */
    constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createTypedArrayList(Channel.CREATOR)!!
    )

    /**
     * The Parcelable runtime looks up a companion named CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BroadcastStat> {
        @JvmStatic
        fun empty(): BroadcastStat = BroadcastStat()

        override fun createFromParcel(parcel: Parcel): BroadcastStat = BroadcastStat(parcel)
        override fun newArray(size: Int): Array<BroadcastStat?> = arrayOfNulls(size)
    }

    // Scales the byte count down by 1024 at most twice and prefixes the unit with k or M.
    private fun formatDataSize(bytes: Long): String {
        // The comparison is strictly greater than, so exactly 1024 bytes gives "1024.00 B". For
        // example, 3,000,000 bytes becomes about 2929.69 and then about 2.86, giving "2.86 MB".
        var size = bytes.toFloat()
        var unit = 0

        while (size > 1024 && unit < 2) {
            size /= 1024f
            unit++
        }

        return String.format(Locale.getDefault(), "%.2f %sB", size, if (unit == 0) "" else "kMG"[unit - 1])
    }

    val videoSize: String
        get() {
            return formatDataSize(videoBytes)
        }

    val audioSize: String
        get() {
            return formatDataSize(audioBytes)
        }

    val totalSize: String
        get() {
            return formatDataSize(videoBytes + audioBytes)
        }

    val averageSize: String
        get() {
            // No playtime yet (never started) gives an average of 0.
            return formatDataSize(getPlaytime().let { if (it > 0) (videoBytes + audioBytes) / it * 60 else 0L })
        }

    /**
     * Returns the milliseconds elapsed from the start to the current clock, so the result keeps
     * growing even after stop().
     */
    fun getPlaytime(): Long {
        if (startedAt > 0) {
            return System.currentTimeMillis() - startedAt
        }

        return 0
    }

    /**
     * Uses the stored stop time rather than the current clock.
     */
    val totalTime: Long
        get() {
            return stoppedAt - startedAt
        }

    /**
     * Adds to the running total instead of replacing it.
     */
    fun setVideoSize(bytes: Long) {
        videoBytes += bytes
    }

    fun setAudioSize(bytes: Long) {
        audioBytes += bytes
    }

    /**
     * Clears the byte counters and restarts the clock, but stoppedAt keeps its previous value.
     */
    fun start(liveLinkId: String, displayTitle: String) {
        this.liveLinkId = liveLinkId
        this.displayTitle = displayTitle

        videoBytes = 0
        audioBytes = 0

        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        stoppedAt = System.currentTimeMillis()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(liveLinkId)
        writeString(displayTitle)
        writeString(groupId)
        writeString(roomId)
        writeString(tokenId)
        writeString(uniqId)
        writeString(password)
        writeLong(videoBytes)
        writeLong(audioBytes)
        writeLong(startedAt)
        writeLong(stoppedAt)
        writeString(playCount)
        writeLong(channelId)
        writeString(channelName)
        writeString(channelThumbnail)
        writeTypedList(channels)
    }

    override fun describeContents(): Int {
        return 0
    }
}
