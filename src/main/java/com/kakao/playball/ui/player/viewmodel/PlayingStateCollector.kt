/*
 * Maps each PlayerStatus to a Boolean and forwards one value per status received, including
 * repeats.
 */
package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import playerstate.PlayerStatus

/**
 * [PlayerStatus] 가 Idle 이거나 Buffering 이면 true 를 내보낸다.
 */
internal class PlayingStateCollector(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Any value that is not a PlayerStatus makes this cast throw ClassCastException.
        val playing = when (value as PlayerStatus) {
            PlayerStatus.Idle -> true
            is PlayerStatus.Buffering -> true
            else -> false
        }
        upstream.emit(playing)
    }
}
