package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonClass

/**
 * action button 정보를 담는 model 입니다.
 *
 * @property [buttonText] action bar button text
 * @property [landingUri] 사용자가 클릭을 했을 때 이동할 scheme이나 url 등의 주소 입니다.
 * @property [clickTracking] action 클릭에 대한 로그정보 입니다.
 *
 * @see [KatzAction]
 */

@JsonClass(generateAdapter = true)
class KatzActionButton(val buttonText: String? = null, val landingUri: String? = null, val clickTracking: String? = null)
