package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

/**
 * action bar의 [contentType]와 [actionButton] 정보를 담는 model 입니다.
 *
 * @property [contentType] action bar를 구분하는 값입니다.
 * @property [actionButton] button text, 이동할 주소, 클릭 로그정보를 담은 [KatzActionButton] 입니다.
 *
 * @see [KatzActionButton]
 */

@JsonClass(generateAdapter = true)
class KatzAction(
  val id: Long = 0,
  val contentType: String? = null,
  val actionButton: KatzActionButton? = null)
