/*
 * Parameterless use case: execute ignores its Unit input and returns the result of
 * UserApi.getIdentityVerification; nothing here catches errors, so any exception leaves execute.
 */
package com.kakao.playball.domain.usecase.user

import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.UserApi

class GetIdentityVerificationUseCase(
    private val userApi: UserApi
) : RetrofitUseCase.NoParam<IdentityVerification>() {
    override suspend fun execute(input: Unit): IdentityVerification {
        return userApi.getIdentityVerification()
    }
}
