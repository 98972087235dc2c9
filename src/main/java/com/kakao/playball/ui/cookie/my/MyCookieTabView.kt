/*
 * Callbacks through which MyCookieTabPresenterImpl drives the screen: loading and error toggles,
 * cookie info display, and navigation to a live link.
 */
package com.kakao.playball.ui.cookie.my

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.mvp.view.MVPView

interface MyCookieTabView : MVPView {

    fun showLoading(isShow: Boolean)

    fun showErrorView(isShow: Boolean, error: Throwable?)

    fun setupMyCookieInfo(myCookieInfo: MyCookieInfo)

    fun onMoveToLive(liveLink: LiveLink)

}
