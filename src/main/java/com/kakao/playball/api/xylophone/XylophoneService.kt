/*
 * Retrofit interface that posts an ad-request map to one of two endpoints, one answering XML and
 * one VMAP. Each call yields the raw response body as a single-emission String.
 */
package com.kakao.playball.api.xylophone

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards // Map<String, Any> bodies: Retrofit refuses wildcard types
interface XylophoneService {

    @Headers("Content-Type: application/json",
            "Accept: application/xml")
    @POST("/xylophone/adrequest/xml")
    fun postXylophoneData(@Body xylophoneReqData: Map<String, Any>): Single<String>

    @Headers("Content-Type: application/json",
            "Accept: application/xml")
    @POST("/xylophone/adrequest/vmap")
    fun postXylophoneDataVmap(@Body xylophoneReqData: Map<String, Any>): Single<String>

}
