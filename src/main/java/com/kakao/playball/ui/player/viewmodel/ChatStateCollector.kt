package com.kakao.playball.ui.player.viewmodel

import aj.g_2
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.domain.model.schiele.VideoDetail
import kotlinx.coroutines.flow.FlowCollector
import playerstate.ChatState

/**
 * [VideoDetail] 수신 시 채팅 가시성을 계산해 [ChatState] 로 변환해 upstream 으로 전달한다.
 *
 * 규칙:
 *  - `viewType == CLIP_DETAIL` → [ChatState.Hidden].
 *  - 그 외 → `liveLinkUseCase(videoId)` 로 라이브 링크 조회.
 *    - `live?.status == ONAIR` **AND** `chattingGroupId != null` 일 때만
 *      [ChatState.Visible] 방송.
 *    - 예외 또는 다른 상태 → [ChatState.Hidden] 방송.
 */
internal class ChatStateCollector(
    private val upstream: FlowCollector<Any>,
    private val viewModel: PlayerViewModel,
) : FlowCollector<Any> {

    /**
     * A value that is not a VideoDetail makes the cast throw before anything reaches upstream.
     */
    override suspend fun emit(value: Any) {
        val detail = value as VideoDetail
        val state: ChatState =
            if (detail.viewType == VideoDetail.ViewType.CLIP_DETAIL) {
                // Clip detail screens never call the live link use case.
                ChatState.Hidden
            } else {
                // Any Exception from the lookup becomes Hidden, so each detail still yields
                // exactly one state.
                try {
                    val link = viewModel.liveLinkUseCase.execute(detail.video.videoId.toString())
                    val chattingGroupId: String? = link.live?.liveAdditionalData?.chattingGroupId
                    // Both conditions are required; a null live object or null group id gives
                    // Hidden.
                    if (link.live?.status == LiveStatus.ONAIR && chattingGroupId != null) {
                        ChatState.Visible(chattingGroupId, detail)
                    } else {
                        ChatState.Hidden
                    }
                } catch (e: Exception) {
                    g_2.a.h(e)
                    ChatState.Hidden
                }
            }
        // Runs once per incoming detail, whichever branch picked the state.
        upstream.emit(state)
    }
}
