/*
 * Callbacks the presenter uses to report cancel results. It also extends the charged adapter's
 * cancel listener, so an implementer handles that listener's callbacks too.
 */
package com.kakao.playball.ui.cookie.history

import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.mvp.view.MVPView
import com.kakao.playball.ui.cookie.history.charged.ChargedCookieAdapter

public interface CookieHistoryView : MVPView, ChargedCookieAdapter.OnCancelCookieListener {
    fun onSuccessCancelCookie(cookie: ChargedCookie)

    fun onFailCancelCookie(reason: String)

    fun onAlreadyCanceledCookie(cookie: ChargedCookie, reason: String)
}
