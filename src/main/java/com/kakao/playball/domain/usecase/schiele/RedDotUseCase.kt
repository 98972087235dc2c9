/*
 * Fetches the notification red-dot state with no input. NoParam fixes the parameter type to Unit,
 * so callers pass Unit.
 */
package com.kakao.playball.domain.usecase.schiele

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SchieleApi

/**
 * 스키엘 알림 API를 호출합니다.
 */
class RedDotUseCase(
    private val api: SchieleApi
) : RetrofitUseCase.NoParam<RedDot?>() {

    override suspend fun execute(param: Unit): RedDot? = api.getRedDot()
}
