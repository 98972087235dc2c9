/*
 * Declares form-encoded Retrofit POSTs to a chat service that set a room value, call liveid, and
 * delete or create a chat group. Three of the four return the raw Gson JsonElement for the caller
 * to inspect; only create is parsed into RoomData.
 */
package com.kakao.playball.network.api.live;

import com.kakao.playball.domain.model.cast.RoomData;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatApi {

    @FormUrlEncoded
    @POST("/chat/service/api/set")
    Object set(@Field("roomid") String roomId, @Field("type") String type, @Field("value") String value, Continuation<? super JsonElement> $completion);

    @FormUrlEncoded
    @POST("/chat/service/api/liveid")
    Object liveid(@Field("groupid") String chatGroupId, @Field("uniqid") String uniqId, @Field("ontime") String onTime, Continuation<? super JsonElement> $completion);

    @FormUrlEncoded
    @POST("/chat/service/api/delete")
    Object delete(@Field("groupid") String chatGroupId, Continuation<? super JsonElement> $completion);

    /**
     * Every int argument, including maxuser and the is_ flags, is written into the form as decimal
     * text and so is always present. Only uniqid, ontime and password are Strings, and passing
     * null for one of them leaves that field out.
     */
    @FormUrlEncoded
    @POST("/chat/service/api/create")
    Object create(@Field("uniqid") String uniqId, @Field("ontime") String onTime, @Field("maxuser") int maxUser, @Field("dev") int dev, @Field("origin") int origin, @Field("is_login") int isLogin, @Field("is_adult") int isAdult, @Field("is_password") int isPassword, @Field("password") String password, @Field("reportcount") int reportCount, Continuation<? super RoomData> $completion);

}
