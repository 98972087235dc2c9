/*
 * Presenter contract for the transparent splash view, adding load() for the version check.
 */
package com.kakao.playball.ui.splash.transparent

import com.kakao.playball.mvp.presenter.ActivityPresenter

abstract class SplashTransparentActivityPresenter : ActivityPresenter<SplashTransparentActivityView>() {
    abstract fun load()
}
