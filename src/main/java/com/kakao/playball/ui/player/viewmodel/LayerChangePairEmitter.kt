package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import playerstate.PlayerLayer

/**
 * 직전 [PlayerLayer] 와 새 [PlayerLayer] 를 `Pair(previous, current)` 로 묶어
 * [downstream] 에 방송하고, 새 레이어를 돌려준다.
 */
internal class LayerChangePairEmitter(
    private val downstream: FlowCollector<Pair<PlayerLayer, PlayerLayer>>,
) : suspend (PlayerLayer, PlayerLayer) -> PlayerLayer {

    /**
     * Emission suspends until downstream accepts the pair; only then is current returned.
     */
    override suspend fun invoke(previous: PlayerLayer, current: PlayerLayer): PlayerLayer {
        downstream.emit(Pair(previous, current))
        return current
    }
}
