/*
 * Fetches one live link by its id through LiveLinkApiV1, always passing null as the second
 * argument. The result may be null.
 */
package com.kakao.playball.domain.usecase.livelink

import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.LiveLinkApiV1

/**
 * 특정 라이브 링크 정보를 가져옵니다.
 */
class GetLiveLinkUseCase(
    private val api: LiveLinkApiV1
) : RetrofitUseCase<String, LiveLink?>() {

    override suspend fun execute(param: @ParameterName("linkId") String): LiveLink? = api.getLiveLink(param, null)
}
