package com.kakao.playball.ui.player.viewmodel

import com.kakao.playball.domain.model.schiele.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.VideoDetailState

/**
 * Emits one Boolean for every upstream state, repeats included: true only for Error.
 */
inline val Flow<VideoDetailState>.isError: Flow<Boolean>
    inline get() = object : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) = this@isError.collect(object : FlowCollector<VideoDetailState> {
            override suspend fun emit(value: VideoDetailState) {
                collector.emit(value is VideoDetailState.Error)
            }
        })
    }

/**
 * Every upstream state must be a Success, because any other state makes the cast throw
 * ClassCastException.
 */
inline val Flow<VideoDetailState>.videoDetail: Flow<VideoDetail>
    inline get() = object : Flow<VideoDetail> {

        override suspend fun collect(collector: FlowCollector<VideoDetail>) = this@videoDetail.collect(object : FlowCollector<VideoDetailState> {
            override suspend fun emit(value: VideoDetailState) = (value as VideoDetailState.Success).value.let { collector.emit(it) }
        })
    }
