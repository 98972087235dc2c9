/*
 * Base class for banner views. The controller registers itself, subclasses implement the show and
 * hide hooks, and clicks are forwarded back to the controller.
 */
package com.kakao.playball.midtext

import com.kakao.tv.player.ad.model.TextBanner

abstract class MidTextBannerView {
    private var controller: MidTextBannerController? = null

    fun setController(controller: MidTextBannerController) {
        this.controller = controller
    }

    abstract fun showUrl(url: String)
    abstract fun setMidTextBannerData(data: TextBanner)
    abstract fun visible()
    abstract fun gone()
    abstract fun showBanner()
    abstract fun hideBanner()

    fun onClickBanner() {
        controller?.onClickBanner()
    }

    /**
     * Hides the view first, then stops the controller so its pending hide timer is cancelled.
     */
    fun onClickClose() {
        hideBanner()
        controller?.stop()
    }
}
