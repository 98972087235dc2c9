/*
 * Declares Retrofit calls on one user's cookies: summary info, paginated charged, sent, received
 * and promotion lists, and a cancel request and an accept-promotion request. Each call builds its
 * path from the numeric userId.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.cookie.ChargedCookie;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.kakao.playball.domain.model.cookie.PlusCookie;
import com.kakao.playball.domain.model.cookie.UsedCookie;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CookieApi {

    @GET("/api/v1/app/users/{userId}/cookies/info?service=playball&fields=")
    Object getMyCookieInfo(@Path("userId") long userId, Continuation<? super MyCookieInfo> $completion);

    /**
     * page and size are primitive ints, so both are always sent. The other list calls below use
     * the same pair.
     */
    @GET("/api/v1/app/users/{userId}/cookies/charged?service=playball&fields=")
    Object getChargedCookieList(@Path("userId") long userId, @Query("page") int page, @Query("size") int size, Continuation<? super Paginated<ChargedCookie>> $completion);

    @GET("/api/v1/app/users/{userId}/cookies/sent?service=playball&fields=")
    Object getSentCookieList(@Path("userId") long userId, @Query("page") int page, @Query("size") int size, Continuation<? super Paginated<UsedCookie>> $completion);

    /**
     * Received cookies are parsed into the same UsedCookie pages as the sent list, so a caller
     * tells them apart only by which call it made.
     */
    @GET("/api/v1/app/users/{userId}/cookies/received?service=playball&fields=")
    Object getReceivedCookieLit(@Path("userId") long userId, @Query("page") int page, @Query("size") int size, Continuation<? super Paginated<UsedCookie>> $completion);

    @GET("/api/v1/app/users/{userId}/cookies/acceptablepromotion?service=playball&fields=")
    Object getAcceptablePromotionCookieList(@Path("userId") long userId, @Query("page") int page, @Query("size") int size, Continuation<? super Paginated<PlusCookie>> $completion);

    @GET("/api/v1/app/users/{userId}/cookies/availablepromotion?service=playball&fields=")
    Object getAvailablePromotionCookieList(@Path("userId") long userId, @Query("page") int page, @Query("size") int size, Continuation<? super Paginated<PlusCookie>> $completion);

    /**
     * The map is handed to the Retrofit body converter as the request body. The reply comes back
     * as an unparsed OkHttp ResponseBody, which the caller must close.
     */
    @POST("/api/v1/app/users/{userId}/cookies/cancel")
    Object cancelCookie(@Path("userId") long userId, @Body Map<String, Object> bodyParams, Continuation<? super ResponseBody> $completion);

    /**
     * The promotion to accept travels as the plusCookieId query parameter; this PUT declares no
     * request body parameter.
     */
    @PUT("/api/v1/app/users/{userId}/cookies/acceptpromotion?service=playball&fields=")
    Object putAcceptPromotionCookie(@Path("userId") long userId, @Query("plusCookieId") int plusCookieId, Continuation<? super ResponseBody> $completion);

}
