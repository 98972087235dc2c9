/*
 * Holds one video entry, either a clip or a live item with its channel, that Moshi decodes from
 * JSON and Android can pass between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, or every later read is shifted.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable
import app.request.PlayerConstants
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.Clip
import com.kakao.playball.domain.model.live.Live

@JsonClass(generateAdapter = true)
data class VideoItem(
    var id: Long = PlayerConstants.INVALID_ID.toLong(),
    var channelId: Long = PlayerConstants.INVALID_ID.toLong(),
    var liveId: Long = PlayerConstants.INVALID_ID.toLong(),
    var displayTitle: String? = "",
    var createTime: String? = "",
    var channel: Channel? = null,
    val clip: Clip? = null,
    val live: Live? = null,
    var canShowFanRanking: Boolean = false,
    val isFullVod: Boolean
) : Parcelable {

  // Not a constructor parameter: VideoItemJsonAdapter's constructor list has no slot for it.
  var videoType: VideoType? = null

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(id)
    out.writeLong(channelId)
    out.writeLong(liveId)
    out.writeString(displayTitle)
    out.writeString(createTime)

    // Each nullable nested object is written as a 1 or 0 flag and then its own parcel content, so
    // the reader knows whether to call the matching CREATOR.
    channel?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)

    clip?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)

    live?.let {
      out.writeInt(1)
      it.writeToParcel(out, flags)
    } ?: out.writeInt(0)

    out.writeInt(if (canShowFanRanking) 1 else 0)

    // videoType is stored by enum name, and createFromParcel maps it back with valueOf, which
    // throws if the name is not a VideoType constant.
    videoType?.let {
      out.writeInt(1)
      out.writeString(it.name)
    } ?: out.writeInt(0)

    out.writeInt(if (isFullVod) 1 else 0)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<VideoItem> {
    override fun createFromParcel(parcel: Parcel): VideoItem {
      // Arguments are evaluated left to right, so the run block reads videoType after
      // canShowFanRanking and before isFullVod, matching the write order. The value is captured
      // here and set after construction.
      var videoType: VideoType? = null
      return VideoItem(
          parcel.readLong(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else Clip.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else Live.CREATOR.createFromParcel(parcel),
          parcel.readInt() != 0,
          run {
            videoType = if (parcel.readInt() == 0) null else VideoType.valueOf(parcel.readString()!!)
            parcel.readInt() != 0
          }
      ).also { it.videoType = videoType }
    }

    override fun newArray(size: Int): Array<VideoItem?> {
      return arrayOfNulls(size)
    }
  }
}
