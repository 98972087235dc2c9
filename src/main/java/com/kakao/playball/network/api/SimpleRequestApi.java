/*
 * Declares Retrofit calls whose full target address is passed at call time through @Url rather
 * than a fixed path. Each ends in a Kotlin Continuation, so Kotlin callers use them as suspend
 * functions.
 */
package com.kakao.playball.network.api;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.Response;

public interface SimpleRequestApi {

    @GET
    Object requestUrl(@Url String partialUrl, Continuation<? super Response<String>> $completion);

    @GET
    @Streaming
    Object downloadEmoticonFile(@Url String partialUrl, Continuation<? super ResponseBody> $completion);

    @PUT
    Object putRequestUrl(@Url String partialUrl, Continuation<? super Response<String>> $completion);

    @POST
    Object postUrlWithCustomHeader(@Url String partialUrl, @HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<String>> $completion);

    @GET
    Object requestUrlWithCustomHeader(@Url String partialUrl, @HeaderMap Map<String, String> headers, Continuation<? super Response<String>> $completion);
}
