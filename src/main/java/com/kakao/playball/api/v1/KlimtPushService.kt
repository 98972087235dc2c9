/*
 * Declares Retrofit calls for a push client keyed by pushclientKey: read, register, update and log
 * out. It also declares a call that posts a message for a live link.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.push.PushBody
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface KlimtPushService {

    @GET("/api/v1/app/pushclients/{pushclientKey}")
    fun getClient(@Path("pushclientKey") key: String): Single<PushBody>

    @POST("/api/v1/app/pushclients")
    fun postClient(@Body body: PushBody): Single<PushBody>

    @POST("/api/v1/app/pushclients/{pushclientKey}/logout")
    fun postLogout(@Path("pushclientKey") key: String): Single<ResponseBody>

    @POST("/api/v1/app/livelinks/{liveLinkId}/message")
    fun postPlusFriendNotify(@Path("liveLinkId") liveLinkId: String,
                             @Query("service") service: String): Single<String>

    @PUT("/api/v1/app/pushclients/{pushclientKey}")
    fun putClient(@Path("pushclientKey") key: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<PushBody>
}
