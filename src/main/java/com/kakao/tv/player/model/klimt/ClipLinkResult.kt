/*
 * Holds a clip link result behind an internal constructor. The JSON keys canAutoPlayAtFeed and
 * kakaoLink map onto renamed properties, and only isCanAutoPlayAtFeed is non-null.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.impression.ClipLink
import com.kakao.tv.player.model.rating.Rating
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClipLinkResult internal constructor(
  val clipLink: ClipLink? = null,
  @JsonName(name = "canAutoPlayAtFeed")
  val isCanAutoPlayAtFeed: Boolean,
  @JsonName(name = "kakaoLink")
  internal val kakaoLinkMeta: KakaoLinkMeta? = null,
  val shouldShowHDLabel: Boolean?,
  internal val rating: Rating? = null,
  val nextItemUrl: String?,
  val relatedItemUrl: String?
) {

  /**
   * With no clipLink, this prints null(null).
   */
  override fun toString() = "${clipLink?.id}(${clipLink?.displayTitle})"
}
