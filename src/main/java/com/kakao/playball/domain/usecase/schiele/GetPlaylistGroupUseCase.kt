package com.kakao.playball.domain.usecase.schiele

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SchieleApi

/**
 * [playlistId] 를 담고 있는 재생목록이 속한 재생목록 그룹을 가져옵니다.
 */
class GetPlaylistGroupUseCase(
    private val api: SchieleApi
) : RetrofitUseCase<String, List<PlaylistGroup>?>() {

    /**
     * Takes a playlist id, not a group id, and a null result from the API passes through.
     */
    override suspend fun execute(playlistId: String): List<PlaylistGroup>? = api.getPlaylist(playlistId)
}
