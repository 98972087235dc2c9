/*
 * Declares Retrofit calls on push clients keyed by a push client key: read, create, change and log
 * out, plus a message post for a live link.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.push.PushBody;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KlimtPushApi {

    @GET("/api/v1/app/pushclients/{pushclientKey}")
    Object getClient(@Path("pushclientKey") String pushClientKey, Continuation<? super PushBody> $completion);

    @POST("/api/v1/app/pushclients")
    Object postClient(@Body PushBody pushBody, Continuation<? super PushBody> $completion);

    /**
     * Only the entries in the map are serialized as the body. postClient, by contrast, sends a
     * whole PushBody.
     */
    @PUT("/api/v1/app/pushclients/{pushclientKey}")
    Object putClient(@Path("pushclientKey") String pushClientKey, @Body Map<String, Object> bodyParams, Continuation<? super PushBody> $completion);

    @POST("/api/v1/app/pushclients/{pushclientKey}/logout")
    Object postLogout(@Path("pushclientKey") String pushClientKey, Continuation<? super ResponseBody> $completion);

    /**
     * service is a query supplied by the caller here rather than fixed in the path, and the reply
     * is read as a String.
     */
    @POST("/api/v1/app/livelinks/{liveLinkId}/message")
    Object postPlusFriendNotify(@Path("liveLinkId") String liveLinkId, @Query("service") String service, Continuation<? super String> $completion);
}
