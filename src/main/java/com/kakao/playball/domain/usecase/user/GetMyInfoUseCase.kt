package com.kakao.playball.domain.usecase.user

import com.kakao.playball.domain.model.user.User
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.UserApi
import com.kakao.playball.preferences.AuthPref
import kotlinx.coroutines.delay
import timber.log.Timber

class GetMyInfoUseCase(
    private val userApi: UserApi,
    authPref: AuthPref
) : RetrofitUseCase.NoParam<User>() {
    override suspend fun execute(input: Unit): User {
        // Two attempts with a 500 ms pause after each failure, then one last attempt that may throw.
        repeat(2) {
            try {
                return userApi.getMyInfo()
            } catch (e: Exception) {
                Timber.e(e)
                // The pause suspends rather than blocking the thread.
                delay(500)
            }
        }
        // Kept outside the loop so this failure reaches the caller instead of being logged.
        return userApi.getMyInfo()
    }
}
