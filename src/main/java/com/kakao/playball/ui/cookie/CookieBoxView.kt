/*
 * Lets the presenter select a cookie tab from parsed path words.
 */
package com.kakao.playball.ui.cookie

import com.kakao.playball.mvp.view.MVPView

interface CookieBoxView: MVPView {

    fun bindTab(firstTab: String, secondTab: String)

}
