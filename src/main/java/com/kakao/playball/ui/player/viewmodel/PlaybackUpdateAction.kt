/*
 * Holds one VideoItem so that invoking later hands that same item to setPlayerVideoItem.
 */
package com.kakao.playball.ui.player.viewmodel

import video.VideoItem

/**
 * [item] 을 [PlayerViewModel.setPlayerVideoItem] 에 넘긴다.
 */
internal class PlaybackUpdateAction(
    private val viewModel: PlayerViewModel,
    private val item: VideoItem,
) : () -> Unit {

    override fun invoke() {
        viewModel.setPlayerVideoItem(item)
    }
}
