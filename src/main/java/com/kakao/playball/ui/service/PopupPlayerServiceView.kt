/*
 * These are the operations a popup player view exposes through MVPView: showing or dismissing the
 * popup window, sizing and aspect ratio, radio-mode and popup notifications, querying and
 * controlling ad playback, and stopping the service.
 */
package com.kakao.playball.ui.service

import com.kakao.playball.mvp.view.MVPView

interface PopupPlayerServiceView : MVPView {
    fun clearRadioModeNotification()
    fun dismissPopupWindow()
    fun showPopupWindow()
    fun isScaling(): Boolean
    fun isPopupPlayer(): Boolean
    fun setMessageModeSize()
    fun showExpandButton()
    fun hideLoading()
    fun hideRadioModeNotification()
    fun changeAspectRatio(aspectRatio: Float)
    fun updateRadioModeNotification()
    fun updatePopupNotification()
    fun isShowingByAdPlayer(): Boolean
    fun pauseByAdPlayer()
    fun resumeByAdPlayer()
    fun isPlayingByAdPlayer(): Boolean
    fun stopByAdPlayer()
    fun showRadioModeNotification()
    fun stopService()
}
