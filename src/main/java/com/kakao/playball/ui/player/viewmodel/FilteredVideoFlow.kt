package com.kakao.playball.ui.player.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] 의 값 중 `SpecialEvent.Video` 인 것만 내보낸다.
 */
internal class FilteredVideoFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Each collect starts a new upstream collection behind a fresh filter.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilteredVideoCollector(collector))
    }
}
