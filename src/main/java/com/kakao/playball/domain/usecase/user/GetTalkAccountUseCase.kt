/*
 * Parameterless use case that returns whatever UserApi.getHasTalkAccount yields as a TalkAccount,
 * with no retry, mapping or error handling of its own.
 */
package com.kakao.playball.domain.usecase.user

import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.UserApi

class GetTalkAccountUseCase(
    private val userApi: UserApi
) : RetrofitUseCase.NoParam<TalkAccount>() {
    override suspend fun execute(input: Unit): TalkAccount {
        return userApi.getHasTalkAccount()
    }
}
