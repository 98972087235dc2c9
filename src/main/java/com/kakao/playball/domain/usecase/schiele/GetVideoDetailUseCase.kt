/*
 * Fetches a video's detail from SchieleApi by its link type and link id.
 */
package com.kakao.playball.domain.usecase.schiele

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SchieleApi
import video.VideoItem

class GetVideoDetailUseCase(private val api: SchieleApi) : RetrofitUseCase<GetVideoDetailUseCase.Param, VideoDetail>() {

    override suspend fun execute(param: Param): VideoDetail = api.getVideoDetail(param.videoType, param.linkId)

    data class Param(
        val videoType: String,
        val linkId: String,
    ) {
        // VOD items map to "cliplink" and all others to "livelink", so a live item with linkId
        // "42" gives Param("livelink", "42").
        constructor(item: VideoItem) : this(
            if (item.videoType.isVod) "cliplink" else "livelink",
            item.linkId
        )
    }
}
