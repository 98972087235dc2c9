/*
 * Adapts a PlayerStatus flow into a Boolean flow, and each collect call wraps its collector in a
 * new PlayingStateCollector.
 */
package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import playerstate.PlayerStatus

internal class PlayingStateFlow(
    private val upstream: Flow<PlayerStatus>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PlayingStateCollector(collector))
    }
}
