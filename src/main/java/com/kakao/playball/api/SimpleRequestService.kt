/*
 * Declares Retrofit calls whose @Url argument replaces the base URL for that request. The download
 * call is @Streaming, so its body is not buffered in memory. The other calls return the full
 * Response so that callers see the status code.
 */
package com.kakao.playball.api

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * RequestDownloadService
 * (Url is full url)
 */
interface SimpleRequestService {

    @GET
    @Streaming
    fun downloadEmoticonFile(
            @Url url: String
    ): Single<ResponseBody>

    @GET
    fun requestUrl(
            @Url url: String
    ): Single<Response<String>>

    @PUT
    fun putRequestUrl(
            @Url url: String
    ): Single<Response<String>>

    /**
     * The header map is added to this single request only.
     */
    @GET
    fun requestUrlWithCustomHeader(
            @Url url: String,
            @HeaderMap headers: Map<String, String>
    ): Single<Response<String>>
}
