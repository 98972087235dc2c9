/*
 * Declares the view callbacks the live detail presenter calls to refresh chat and to show ignore,
 * report and account alerts.
 */
package com.kakao.playball.ui.player.live

import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.mvp.view.MVPView

interface PlayerLiveDetailFragmentView: MVPView {
    fun refreshChatList()
    fun notifyChatAdapter()

    fun showChatIgnoreAlert(chatMessageData: ChatMessageData)
    fun showChatReportAlert(chatMessageData: ChatMessageData)
    fun showTalkAccountAdvice()
}
