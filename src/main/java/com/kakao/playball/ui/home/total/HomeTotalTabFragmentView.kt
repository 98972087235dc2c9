/*
 * View contract for the total home tab, adding a refresh call.
 */
package com.kakao.playball.ui.home.total

import com.kakao.playball.ui.home.common.HomeTagTabFragmentView

interface HomeTotalTabFragmentView : HomeTagTabFragmentView {

    fun refresh()
}
