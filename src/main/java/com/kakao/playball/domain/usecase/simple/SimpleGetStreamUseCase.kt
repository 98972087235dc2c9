/*
 * Wraps one Retrofit call as a use case: execute passes its string input to downloadEmoticonFile
 * and returns the raw ResponseBody unchanged.
 */
package com.kakao.playball.domain.usecase.simple

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.SimpleRequestApi
import okhttp3.ResponseBody

class SimpleGetStreamUseCase(
    private val simpleRequestApi: SimpleRequestApi
) : RetrofitUseCase<String, ResponseBody>() {
    override suspend fun execute(input: String): ResponseBody {
        return simpleRequestApi.downloadEmoticonFile(input)
    }
}
