/*
 * Use case that posts a Channel to UserApi.postPlusFriendChannels and returns the
 * PlusFriendChannelResponse.
 */
package com.kakao.playball.domain.usecase.user

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.UserApi

class PostPlusFriendChannelsUseCase(
    private val userApi: UserApi
) : RetrofitUseCase<Channel, PlusFriendChannelResponse>() {
    override suspend fun execute(input: Channel): PlusFriendChannelResponse {
        // Only the id is sent, as a one-entry map keyed "id".
        return userApi.postPlusFriendChannels(mapOf("id" to input.id))
    }
}
