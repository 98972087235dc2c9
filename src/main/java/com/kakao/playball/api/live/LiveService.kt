package com.kakao.playball.api.live

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service to get linear broadcast stream information.
 */
interface LiveService {

    /**
     * Gets playing broadcast information back.
     */
    @GET("/cjcast/v1/get/{param}?phase=mid")
    fun getLinearStreamInfoV1(@Path("param") channelId: String): Single<String>

    /**
     * Gets playing broadcast information back.
     */
    @GET("/cjcast/v2/get/{param}?phase=mid")
    fun getLinearStreamInfoV2(@Path("param") channelId: String): Single<String>

    /**
     * Gets media log urls back.
     */
    @GET("/cjcast/v1/medialog_req?devicetype=Mobile&playertype=Android")
    fun getMediaLogUrls(
            @Query("m_uid") uuid: String,
            @Query("uniq_id") liveFarmInfoId: String
    ): Single<String>

    /**
     * Gets media log key back.
     */
    @GET("/cjcast/v1/m_uid")
    fun getMediaLogKey(): Single<String>

    /**
     * Gets playing broadcast information back.
     */
    @GET("/cjcast/v1/get/{param}?phase=mid")
    fun getNextLinearStreamInfoV1(@Path("param") channelId: String, @Query("seq") seq: Int): Single<String>

    /**
     * Gets playing broadcast information back.
     */
    @GET("/cjcast/v2/get/{param}?phase=mid")
    fun getNextLinearStreamInfoV2(@Path("param") channelId: String, @Query("seq") seq: Int): Single<String>
}
