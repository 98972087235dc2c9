/*
 * Declares the UI calls the clip detail presenter makes: related clip list, loading and error
 * toggles, refresh on clip change, and subscription, login and plus-friend messages.
 */
package com.kakao.playball.ui.player.vod

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.mvp.view.MVPView

import java.util.LinkedList

interface PlayerClipDetailFragmentView : MVPView {
    fun setClipItems(clipLinks: LinkedList<ClipLink>)
    fun showLoadingIndicator(show: Boolean)
    fun showErrorView(show: Boolean)
    fun refreshNotifyDataSetChanged()

    fun showSubscribeAlreadyAddedMessage()
    fun showLoginFailMessage()
    fun showTalkAccountAdvice()
    fun showPlusFriendAlreadyAddedMessage()
}
