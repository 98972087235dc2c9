/*
 * Lets only SpecialEvent.Video values reach the wrapped collector, and every other value is
 * dropped silently.
 */
package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import playerstate.SpecialEvent

internal class FilteredVideoCollector(
    private val upstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is SpecialEvent.Video) {
            upstream.emit(value)
        }
    }
}
