/*
 * Callbacks for chat container actions: likes, cookies, login, portrait or landscape chat and
 * emoticon input, and account advice.
 */
package com.kakao.playball.ui.player.live.chatting.widget

interface IOnChatContainer {
    fun onSendLikeLive()
    fun onSendCookieAction()
    fun onLoginChatInputAction()
    fun onPortraitChatInputAction()
    fun onLandscapeChatInputAction()
    fun onPortraitEmoticonInputAction(visible: Boolean)
    fun onLandscapeEmoticonInputAction(visible: Boolean)
    fun showTalkAccountAdvice()
}
