/*
 * Declares the chat room API. Each call POSTs form-encoded fields to a path under
 * /chat/service/api and emits the parsed reply as a Single. Only create is typed, as RoomData. The
 * set, liveid and delete calls return a raw JsonElement that the caller must inspect. The calls
 * key rooms differently: set takes a roomid, while liveid and delete take a groupid.
 */
package com.kakao.playball.api.live

import com.google.gson.JsonElement
import com.kakao.playball.domain.model.cast.RoomData

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Service to deal with chat room creation or deletion.
 */
interface ChatService {

    /**
     * Sets an option of a room.
     */
    @FormUrlEncoded
    @POST("/chat/service/api/set")
    fun set(
            @Field("roomid") roomid: String,
            @Field("type") type: String,
            @Field("value") value: String
    ): Single<JsonElement>

    /**
     * Gets RoomId back.
     **/
    @FormUrlEncoded
    @POST("/chat/service/api/create")
    fun create(
            @Field("uniqid") uniqid: String,
            @Field("ontime") ontime: String,
            @Field("maxuser") maxuser: Int,
            @Field("dev") dev: Int,
            @Field("origin") origin: Int,
            @Field("is_login") is_login: Int,
            @Field("is_adult") is_adult: Int,
            @Field("is_password") is_password: Int,
            @Field("password") password: String,
            @Field("reportcount") reportcount: Int
    ): Single<RoomData>

    /**
     * Sends a groupid together with the same uniqid and ontime fields that create uses. The reply
     * is left as an untyped JsonElement.
     */
    @FormUrlEncoded
    @POST("/chat/service/api/liveid")
    fun liveid(
            @Field("groupid") groupid: String,
            @Field("uniqid") uniqid: String,
            @Field("ontime") ontime: String
    ): Single<JsonElement>

    /**
     * Deletes room id.
     **/
    @FormUrlEncoded
    @POST("/chat/service/api/delete")
    fun delete(@Field("groupid") groupid: String): Single<JsonElement>
}
