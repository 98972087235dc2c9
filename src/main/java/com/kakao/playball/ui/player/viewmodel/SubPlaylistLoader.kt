package com.kakao.playball.ui.player.viewmodel

import com.kakao.playball.domain.model.schiele.VideoDetail
import kotlinx.coroutines.CoroutineScope

/**
 * 서브 플레이리스트를 가져오는 블록.
 * [links.subPlaylist] 를 이용해 [PlayerViewModel.loadPlaylistGroup] 으로 위임한다.
 */
internal class SubPlaylistLoader(
    private val viewModel: PlayerViewModel,
    private val links: VideoDetail.Links,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Like RecommendLoader but with subPlaylist; the scope parameter is unused.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.loadPlaylistGroup(links.subPlaylist)
}
