/*
 * Applies a Boolean value passed to d to one of four player view states, chosen by mode: the cover
 * image, the loading progress bar, keep-screen-on, or the debug text visibility.
 */
package com.kakao.tv.player.view

import app.player.util.setVisible
import c2.r.v

// mode picks which state of the player view the value toggles
class SyriNiaPlayerViewBooleanObserver<T>(private val mode: Int, private val view: SyriNiaPlayerView) : v {

    override fun d(data: Any?) {
        when (mode) {
            0 -> {
                val isShow = data as Boolean?
                if (isShow ?: false) view.showCoverImage() else view.hideCoverImage()
            }
            // A live player keeps the loading bar hidden whatever the value is; otherwise a null
            // value counts as false.
            1 -> {
                val isShow = data as Boolean?
                if(view.playerSettings.isLiveType){
                    view.loadingProgressBarOf().setVisible(false)
                } else if(isShow ?: false) view.loadingProgressBarOf().setVisible(true) else view.loadingProgressBarOf().setVisible(false)
            }
            // A non-null keepScreenOn on the view wins over the incoming value; e.g. keepScreenOn
            // false with data true forwards false.
            2 -> {
                val isKeepScreenOn = data as Boolean?
                view.forwardKeepScreenOn(view.keepScreenOn ?: isKeepScreenOn ?: false)
            }
            3 -> {
                val isDebugTextView = data as Boolean?
                view.textDebugOf().setVisible(isDebugTextView ?: false)
            }
            else -> throw NullPointerException()
        }

    }
}
