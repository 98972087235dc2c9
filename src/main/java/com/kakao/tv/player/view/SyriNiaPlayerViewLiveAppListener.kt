/*
 * Routes controller clicks on a live-app screen to the player view: pause and replay go to its
 * optional listener, back is dispatched, and close does nothing.
 */
package com.kakao.tv.player.view

import app.player.ui.ControllerListener
import app.player.ui.ControllerView
import app.player.util.IntentUtils

class SyriNiaPlayerViewLiveAppListener(
    private val ui: ControllerView
    , private val playerView: SyriNiaPlayerView
    , private val uriString: String
    , private val liveAppId : String
) : ControllerListener() {
    override fun onPauseClick() {
        playerView.playerListener?.onPause()
    }

    /**
     * The click event is sent before the link opens, tagged with liveAppId and the fixed label
     * liveapp.
     */
    override fun onLiveAppClick() {
        playerView.sendClickEvent(liveAppId, "liveapp")
        IntentUtils.openLink(ui.getContext() , uriString)
    }

    override fun onBackClick() {
        playerView.dispatchBack()
    }

    override fun onCloseClick() {}

    override fun onReplayClick() {
        playerView.playerListener?.onReplay()
    }
}
