/*
 * Declares Retrofit endpoints for a live cast: ready and update post a cast RequestBody model as
 * the request body, while unregister, register and castToken send form-encoded fields. register
 * and unregister both identify the cast by a cast_token field. register's int and boolean
 * arguments are written into the form as decimal text and as true or false, and a null String
 * field is left out of the form.
 */
package com.kakao.playball.network.api.live;

import com.kakao.playball.domain.model.cast.Register;
import com.kakao.playball.domain.model.cast.RequestBody;
import com.kakao.playball.domain.model.cast.ResponseBody;
import com.kakao.playball.domain.model.cast.Token;
import com.kakao.playball.domain.model.live.LiveLink;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CastApi {

    /**
     * The _ver=2 query is part of the fixed path, so every ready call carries it; update sends the
     * same body type without it. RequestBody here is the cast model, not the OkHttp type.
     */
    @POST("/api/channel/ready?_ver=2")
    Object ready(@Body RequestBody castRequest, Continuation<? super ResponseBody<Object>> $completion);

    @POST("/api/channel/update")
    Object update(@Body RequestBody castRequest, Continuation<? super ResponseBody<Object>> $completion);

    // end livelink of live casting
    @FormUrlEncoded
    @POST("/api/channel/end")
    Object unregister(@Field("cast_token") String castToken, Continuation<? super Register<Object>> $completion);

    // register livelink for live casting
    @FormUrlEncoded
    @POST("/api/channel/register")
    Object register(@Field("cast_token") String castToken, @Field("syrinia_channel_id") String channelId, @Field("schedule_id") String scheduleId, @Field("password") String password, @Field("chat_group_id") String chatGroupId, @Field("dteType") String dteType, @Field("player") String player, @Field("reportcount") int reportCount, @Field("main_chat_user") int mainChatUser, @Field("can_save_video") boolean canSaveVideo, Continuation<? super Register<LiveLink>> $completion);

    // get cast token of live casting
    @FormUrlEncoded
    @POST("/api/channel/{channelId}/cast_token")
    Object castToken(@Path("channelId") long channelId, @Field("uniq_id") String uniqId, Continuation<? super ResponseBody<Token>> $completion);

}
