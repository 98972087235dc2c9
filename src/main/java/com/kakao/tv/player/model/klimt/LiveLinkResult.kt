/*
 * Holds a live link result with an optional kakaoLinkMeta (JSON key kakaoLink), an HD label flag,
 * a rating, and next and related item URLs.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.impression.LiveLink
import com.kakao.tv.player.model.rating.Rating
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LiveLinkResult(
  val liveLink: LiveLink? = null,
  @JsonName(name = "kakaoLink")
  val kakaoLinkMeta: KakaoLinkMeta? = null,
  val shouldShowHDLabel: Boolean?,
  internal val rating: Rating? = null,
  val nextItemUrl: String?,
  val relatedItemUrl: String?) {

  /**
   * Prints id(displayTitle), or null(null) when liveLink is null.
   */
  override fun toString() = "${liveLink?.id}(${liveLink?.displayTitle})"
}
