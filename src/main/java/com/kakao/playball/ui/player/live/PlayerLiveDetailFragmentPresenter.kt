/*
 * Abstract presenter contract for the live detail fragment. Subclasses supply login state,
 * chat-report availability and a player-state view model. They also handle sending chat messages
 * with an optional callback, rejoining chat, reporting or ignoring a message, and fan-ranking
 * visibility.
 */
package com.kakao.playball.ui.player.live

import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.ui.player.live.chatting.module.Chat
import com.kakao.playball.viewmodel.player.PlayerStateViewModel

abstract class PlayerLiveDetailFragmentPresenter : FragmentPresenter<PlayerLiveDetailFragmentView>() {

    abstract val isChatReportEnable: Boolean
    abstract val playerStateViewModel: PlayerStateViewModel

    abstract fun isLoggedIn(): Boolean

    abstract fun sendMessage(message: String, callback: Chat.SendMessageCallback?)

    abstract fun canShowFanRanking(): Boolean

    abstract fun retryJoinChatting()

    abstract fun reportChatMessage(chatMessageData: ChatMessageData)

    abstract fun ignoreChatMessage(chatMessageData: ChatMessageData)

    abstract fun isIgnoreUUID(uuid: String): Boolean

}
