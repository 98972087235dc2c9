/*
 * Declares Retrofit endpoints for one user's cookie balance, cookie histories and promotions, each
 * returning an RxJava Single that emits once. Every path takes the user id, and each list call
 * adds page and size queries.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.domain.model.cookie.MyCookieInfo
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.domain.model.cookie.UsedCookie
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cookie endpoints of network/api/v1/CookieApi, for the Rx callers (CookieProvider).
 */
interface CookieService {

    /**
     * Retrofit keeps the fixed query in the path and appends any Query arguments after it. For
     * example, page 2 and size 20 follow fields= in the paged calls.
     */
    @GET("/api/v1/app/users/{userId}/cookies/info?service=playball&fields=")
    fun getMyCookieInfo(@Path("userId") userId: Long): Single<MyCookieInfo>

    @GET("/api/v1/app/users/{userId}/cookies/charged?service=playball&fields=")
    fun getChargedCookieList(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Single<Paginated<ChargedCookie>>

    @GET("/api/v1/app/users/{userId}/cookies/sent?service=playball&fields=")
    fun getSentCookieList(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Single<Paginated<UsedCookie>>

    @GET("/api/v1/app/users/{userId}/cookies/received?service=playball&fields=")
    fun getReceivedCookieLit(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Single<Paginated<UsedCookie>>

    @GET("/api/v1/app/users/{userId}/cookies/acceptablepromotion?service=playball&fields=")
    fun getAcceptablePromotionCookieList(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Single<Paginated<PlusCookie>>

    @GET("/api/v1/app/users/{userId}/cookies/availablepromotion?service=playball&fields=")
    fun getAvailablePromotionCookieList(@Path("userId") userId: Long, @Query("page") page: Int, @Query("size") size: Int): Single<Paginated<PlusCookie>>

    /**
     * This is the only call without the fixed service and fields query. JvmSuppressWildcards stops
     * Kotlin from exposing the map's value type as a wildcard, which Retrofit rejects as a
     * parameter type.
     */
    @POST("/api/v1/app/users/{userId}/cookies/cancel")
    fun cancelCookie(@Path("userId") userId: Long, @Body bodyParams: Map<String, @JvmSuppressWildcards Any>): Single<ResponseBody>

    /**
     * Accepts one promotion by its id with PUT and no body, and the reply is read as a raw
     * ResponseBody.
     */
    @PUT("/api/v1/app/users/{userId}/cookies/acceptpromotion?service=playball&fields=")
    fun putAcceptPromotionCookie(@Path("userId") userId: Long, @Query("plusCookieId") plusCookieId: Int): Single<ResponseBody>
}
