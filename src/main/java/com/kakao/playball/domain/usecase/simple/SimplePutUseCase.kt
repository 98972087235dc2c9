/*
 * Use case that sends its string input to putRequestUrl and returns the full Retrofit Response,
 * leaving status checks to the caller.
 */
package com.kakao.playball.domain.usecase.simple

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SimpleRequestApi
import retrofit2.Response

class SimplePutUseCase(
    private val simpleRequestApi: SimpleRequestApi
) : RetrofitUseCase<String, Response<String>>() {
    override suspend fun execute(input: String): Response<String> {
        return simpleRequestApi.putRequestUrl(input)
    }
}
