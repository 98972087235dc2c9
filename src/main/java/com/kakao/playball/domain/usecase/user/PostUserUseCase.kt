/*
 * Forwards the flag and User from a Param to UserApi.postUser, returning the User the call yields.
 */
package com.kakao.playball.domain.usecase.user

import com.kakao.playball.domain.model.user.User
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.UserApi

class PostUserUseCase(
    private val userApi: UserApi
) : RetrofitUseCase<PostUserUseCase.Param, User>() {
    override suspend fun execute(input: Param): User {
        return userApi.postUser(input.addFriendWithSyriNia, input.user)
    }

    /**
     * Packs both arguments into the single input the base use case accepts.
     */
    data class Param(
        val addFriendWithSyriNia: Boolean,
        val user: User
    )
}
