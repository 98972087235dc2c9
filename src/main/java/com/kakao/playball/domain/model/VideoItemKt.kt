/*
 * Extension functions turn a VideoItem into list UI models. toRowUiModel builds a SearchVideoItem
 * that also carries the colour and display flags, while toGridUiModel builds a LinkVideoItem from
 * the link alone.
 */
@file:JvmName("VideoItemKt")

package com.kakao.playball.domain.model

import app.player.detail.list.VideoListItem
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

fun VideoItem.toRowUiModel(
  infoColor: Int,
  isHighlighted: Boolean = false,
  showDuration: Boolean = true,
  showCount: Boolean = true
): VideoListItem.SearchVideoItem? {
  // A clip wins over live when both are set, and with neither the result is null. The numeric id
  // becomes a string, and a null displayTitle becomes empty.
  return when {
    this.clip != null -> {
      val link = ClipLink(
        id = this.id.toString(),
        displayTitle = this.displayTitle ?: "",
        clip = this.clip,
        channel = this.channel,
        isFullVod = this.isFullVod
      )
      VideoListItem.SearchVideoItem(
        link, infoColor,
        isHighlighted, showDuration, showCount
      )
    }
    // The live link is built without isFullVod, which only the clip link carries.
    this.live != null -> {
      val link = LiveLink.Builder().id(this.id.toString())
        .displayTitle(this.displayTitle ?: "")
        .live(this.live)
        .channel(this.channel).build()
      VideoListItem.SearchVideoItem(
        link, infoColor,
        isHighlighted, showDuration, showCount
      )
    }
    else -> null
  }
}

fun VideoItem.toGridUiModel(): VideoListItem.LinkVideoItem? {
  return when {
    this.clip != null -> {
      val link = ClipLink(
        id = this.id.toString(),
        displayTitle = this.displayTitle ?: "",
        clip = this.clip,
        channel = this.channel,
        isFullVod = this.isFullVod
      )
      VideoListItem.LinkVideoItem(link)
    }
    this.live != null -> {
      val link = LiveLink.Builder().id(this.id.toString())
        .displayTitle(this.displayTitle ?: "")
        .live(this.live)
        .channel(this.channel).build()
      VideoListItem.LinkVideoItem(link)
    }
    else -> null
  }
}
