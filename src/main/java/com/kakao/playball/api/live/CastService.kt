package com.kakao.playball.api.live

import com.kakao.playball.domain.model.cast.Register
import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.domain.model.cast.ResponseBody
import com.kakao.playball.domain.model.cast.Token
import com.kakao.playball.domain.model.live.LiveLink

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Service to deal with broadcast authorization.
 */
interface CastService {

    /**
     * Tries registering within the server.
     */
    @FormUrlEncoded
    @POST("/api/channel/register")
    fun register(
            @Field("cast_token") castToken: String,
            @Field("syrinia_channel_id") channelId: String,
            @Field("schedule_id") scheduleId: String,
            @Field("password") password: String,
            @Field("chat_group_id") chatGroupId: String,
            @Field("dteType") dteType: String,
            @Field("player") player: String,
            @Field("reportcount") reportcount: Int,
            @Field("main_chat_user") mainChatUser: Int,
            @Field("can_save_video") canSaveVideo: Boolean
    ): Single<Register<LiveLink>>

    /**
     * Tries ready within the server.
     */
    @POST("/api/channel/ready?_ver=2")
    fun ready(
            @Body body: RequestBody
    ): Single<ResponseBody<Any?>>

    /**
     * Tries unregistering within the server.
     */
    @FormUrlEncoded
    @POST("/api/channel/end")
    fun unregister(
            @Field("cast_token") castToken: String
    ): Single<Register<Any>>

    /**
     * Tries updating status within the server.
     */
    @POST("/api/channel/update")
    fun update(
            @Body body: RequestBody
    ): Single<ResponseBody<Any?>>

    /**
     * Requests a cast token for the channel.
     */
    @FormUrlEncoded
    @POST("/api/channel/{channelId}/cast_token")
    fun castToken(
            @Path("channelId") channelId: String,
            @Field("uniq_id") uniqId: String
    ): Single<ResponseBody<Token>>
}
