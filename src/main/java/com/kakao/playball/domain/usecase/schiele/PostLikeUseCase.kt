/*
 * Likes content by its id and returns the response body, which Retrofit gives as null for an
 * unsuccessful response.
 */
package com.kakao.playball.domain.usecase.schiele

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SchieleApi

class PostLikeUseCase(
    private val api: SchieleApi,
) : RetrofitUseCase<String, Boolean?>() {

    override suspend fun execute(contentId: String): Boolean? =
        api.like(contentId).body()
}
