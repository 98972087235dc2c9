/*
 * Holds an optional clip link and an optional live link plus two flags, with a builder for
 * assembling them step by step.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonClass

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

@JsonClass(generateAdapter = true)
data class VideoLink(
    var clipLink: ClipLink? = null,
    var liveLink: LiveLink? = null,
    var hasLiveLink: Boolean = false,
    var hasClipLink: Boolean = false) {

  /**
   * Builder writes into an empty VideoLink held in link. build copies its four fields into a new
   * instance through the private constructor, so later builder calls leave an already built link
   * unchanged.
   */
  class Builder {
    val link = empty()

    fun clipLink(clipLink: ClipLink?) = apply {
      link.clipLink = clipLink
    }

    fun liveLink(liveLink: LiveLink?) = apply {
      link.liveLink = liveLink
    }

    /**
     * The has flags are stored as given and are not derived from whether a link is set.
     */
    fun hasLiveLink(hasLiveLink: Boolean) = apply {
      link.hasLiveLink = hasLiveLink
    }

    fun hasClipLink(hasClipLink: Boolean) = apply {
      link.hasClipLink = hasClipLink
    }

    fun build(): VideoLink {
      return VideoLink(this)
    }
  }

  companion object {
    /**
     * Returns a new empty VideoLink.
     */
    @JvmStatic
    fun empty() = VideoLink()

    @JvmStatic
    fun builder() = Builder()
  }

  private constructor(builder: Builder) : this(
      builder.link.clipLink,
      builder.link.liveLink,
      builder.link.hasLiveLink,
      builder.link.hasClipLink
  )
}
