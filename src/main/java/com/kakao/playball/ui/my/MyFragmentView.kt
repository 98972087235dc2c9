/*
 * Callbacks a presenter calls to drive this screen: binding user, name and cookie data, toggling a
 * new badge, and opening alarm, authentication, web-check and message views.
 */
package com.kakao.playball.ui.my

import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.user.User
import com.kakao.playball.mvp.view.MVPView

interface MyFragmentView : MVPView {
    fun showEditAlarmView()
    fun bindMyInfo(user: User)
    fun bindUserName(name: String)
    fun onRequestSubList()

    fun bindCookieInfo(myCookieInfo: MyCookieInfo)

    fun showNewBadge(isNew: Boolean)
    fun onAuthenticationActivity()
    fun goAuthCheckWebView(checkUrl: String)
    fun onMessageBox(errorResult: String)
}
