/*
 * Navigation callbacks the splash presenter invokes: update splash or home.
 */
package com.kakao.playball.ui.splash.transparent

import com.kakao.playball.mvp.view.MVPView

interface SplashTransparentActivityView : MVPView {
    fun onAppUpdateGoSplashActivity()
    fun onGoHomeActivity()
}
