/*
 * Callbacks the presenter calls on its view: move to a live link, or report a plus cookie receive
 * as succeeded, already received or failed.
 */
package com.kakao.playball.ui.cookie.plus

import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.mvp.view.MVPView

interface PlusCookieTabView : MVPView {

    fun onMoveToLive(liveLink: LiveLink)

    fun onSuccessReceivedPlusCookie(cookie: PlusCookie)

    fun onAlreadyReceivedPlusCookie(cookie: PlusCookie, message: String)

    fun onFailReceivedPlusCookie(message: String)

}
