/*
 * Declares the clip detail presenter contract: loading related clips, exposing the current clip
 * and two event-sending methods, while also acting as a PDInfoView.PDInfoListener.
 */
package com.kakao.playball.ui.player.vod

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.ui.chat.widget.PDInfoView

abstract class PlayerClipDetailFragmentPresenter : FragmentPresenter<PlayerClipDetailFragmentView>(), PDInfoView.PDInfoListener {

    abstract fun loadRelatedClipLinks(clipLinkId: String)
    abstract val clipLink: ClipLink?
    abstract fun sendTrackerEvent(eventName: String, attr: Map<String, Any>?)
    abstract fun sendTrackingEvent(eventName: String, eventAttr: Map<String, Any>?)
}
