/*
 * Times one text banner during playback. It waits until playback reaches the banner's display
 * percentage, then shows the view and posts a main-thread hide after the banner's duration. Pause
 * and resume cancel that pending hide and later repost it with the remaining time. stop, called by
 * the timer or the close button, hides the banner and clears the timer. The view should be set
 * before startIfNeed, since a start on a null view only runs the timer.
 */
package com.kakao.playball.midtext

import android.os.Handler
import android.os.Looper

import com.kakao.playball.provider.SimpleRequestProvider
import com.kakao.tv.player.ad.model.TextBanner

class MidTextBannerController(val textBanner: TextBanner, val simpleRequestProvider: SimpleRequestProvider) {

    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { stop() }

    private var hideTime: Long = 0
    private var exposureTime: Long
    private var remainTime: Long = 0

    var isWaiting: Boolean = false
        private set
    private var isStoped: Boolean = false
    private var isPaused: Boolean = false

    private var view: MidTextBannerView? = null

    init {
        // The duration is in seconds and converted to milliseconds, so 5 becomes 5000.
        exposureTime = textBanner.duration.toLong() * 1000L
        isWaiting = true
    }

    private fun start() {
        view?.visible()
        view?.showBanner()

        val now = System.currentTimeMillis()
        hideTime = now + exposureTime
        hideHandler.postDelayed(hideRunnable, exposureTime)
    }

    fun canStart(currentTime: Long, duration: Long): Boolean {
        // Percent played: 30000 ms of 120000 ms gives 25, which starts a banner whose displayPer
        // is 25. A zero duration gives Infinity, or NaN when currentTime is also 0, and NaN never
        // passes.
        val min = currentTime.toFloat() / duration * 100
        return min >= textBanner.displayPer.toInt()
    }

    fun onClickBanner() {
        view?.showUrl(textBanner.clickThroughUrl)

        for (url in textBanner.clickTrackingUrls) {
            simpleRequestProvider.requestUrl(url)
        }
    }

    fun pause() {
        if (isPaused || isWaiting) {
            return
        }

        isPaused = true
        view?.gone()
        hideHandler.removeCallbacks(hideRunnable)
        // Saves the time left so resume can repost the hide for just that remainder.
        remainTime = hideTime - System.currentTimeMillis()
    }

    fun resume() {
        if (!isPaused || isWaiting) {
            return
        }

        isPaused = false
        view?.visible()

        // After stop, resume only shows the view again and does not repost the hide.
        if (!isStoped) {
            val now = System.currentTimeMillis()
            hideTime = now + remainTime
            hideHandler.postDelayed(hideRunnable, remainTime)
        }
    }

    fun setMidTextBannerView(view: MidTextBannerView?) {
        this.view = view
        view?.setController(this)
        view?.setMidTextBannerData(textBanner)
    }

    fun startIfNeed(currentTime: Long, duration: Long) {
        // isWaiting becomes false after the first start, so the banner shows at most once.
        if (!isWaiting || !canStart(currentTime, duration)) {
            return
        }

        start()
        isWaiting = false
    }

    fun stop() {
        view?.hideBanner()

        isStoped = true

        // reset
        remainTime = 0
        hideTime = 0
        hideHandler.removeCallbacks(hideRunnable)
    }
}
