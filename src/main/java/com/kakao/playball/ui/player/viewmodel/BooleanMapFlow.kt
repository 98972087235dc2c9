/*
 * Adapts a PlayerState flow into a Boolean flow, and each collect call wraps its collector in a
 * new BooleanMapCollector.
 */
package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import playback.PlayerState

internal class BooleanMapFlow(
    private val upstream: Flow<PlayerState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanMapCollector(collector))
    }
}
