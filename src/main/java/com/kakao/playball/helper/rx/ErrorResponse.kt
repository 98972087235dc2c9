/*
 * Turns Retrofit failures into an ErrorResponse that holds the HTTP status and, when it can be
 * parsed, the server's error body as a StreamRawError. Both converters return a status-only result
 * instead of throwing when reading or parsing the body fails.
 */
package com.kakao.playball.helper.rx

import com.google.gson.Gson
import com.kakao.playball.common.listener.RetrieveItemValue
import com.kakao.playball.exception.RetrofitException
import com.kakao.playball.model.live.StreamRawError
import retrofit2.HttpException

data class ErrorResponse(var httpCode: Int = 0, var streamRawError: StreamRawError? = null) {
    companion object {
        @JvmStatic
        val converterHttpException = object : RetrieveItemValue<HttpException, ErrorResponse> {
            override fun getItemValue(exception: HttpException): ErrorResponse {

                try {
                    // string() consumes the error body, so it can be read only once. The non-null
                    // assertion on response() throws into the catch, as does any Gson parse error,
                    // so the status code from code() is still returned.
                    val streamRawError = Gson().fromJson(exception.response()!!.errorBody()?.string(), StreamRawError::class.java)
                    val errorResponse = ErrorResponse(exception.code(), streamRawError)
                    return errorResponse
                } catch (e: Exception) {
                    return ErrorResponse(exception.code())
                }
            }
        }

        @JvmStatic
        val converterRetrofitException = object : RetrieveItemValue<RetrofitException, ErrorResponse> {
            override fun getItemValue(exception: RetrofitException): ErrorResponse {

                var httpCode = 0
                try {
                    // Read before the body so that the catch can still report the status when
                    // getErrorBodyAs fails.
                    httpCode = exception.responseCode
                    val streamRawError = exception.getErrorBodyAs(StreamRawError::class.java)
                    return ErrorResponse(httpCode, streamRawError)
                } catch (e: Exception) {
                    // The status code is kept when it was read; 0 means the status is unknown.
                    return ErrorResponse(httpCode)
                }
            }
        }
    }
}
