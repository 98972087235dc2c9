/*
 * Turns each collected value, expected to be a PlayerState, into its isPlaying flag for the
 * wrapped collector.
 */
package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import playback.PlayerState

internal class BooleanMapCollector(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        upstream.emit((value as PlayerState).isPlaying)
    }
}
