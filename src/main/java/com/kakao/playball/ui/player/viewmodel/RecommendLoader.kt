package com.kakao.playball.ui.player.viewmodel

import com.kakao.playball.domain.model.schiele.VideoDetail
import kotlinx.coroutines.CoroutineScope

/**
 * 추천 영상 리스트를 가져오는 블록.
 * [links.videoRecommend] 를 이용해 [PlayerViewModel.loadPlaylistGroup] 으로 위임한다.
 */
internal class RecommendLoader(
    private val viewModel: PlayerViewModel,
    private val links: VideoDetail.Links,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; loading runs in the caller's coroutine and its result is
     * returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.loadPlaylistGroup(links.videoRecommend)
}
