/*
 * Declares Retrofit suspend endpoints for video detail, home slots, live items, a red dot, likes,
 * search and playlists. Most fixed paths append at=tv_app, while like, unlike and getPlaylist take
 * a full URL instead. Methods typed with a body throw on non-2xx replies, while like and unlike
 * return Response so the status can be read.
 */
package com.kakao.playball.network.api

import com.kakao.playball.domain.model.home.HomeSlotResponse
import com.kakao.playball.domain.model.live.LiveResponse
import com.kakao.playball.domain.model.live.RedDot
import com.kakao.playball.domain.model.schiele.VideoDetail
import com.kakao.playball.domain.model.search.SearchChannel
import com.kakao.playball.domain.model.search.SearchTop
import com.kakao.playball.domain.model.search.SearchVideo
import com.kakao.tv.player.model.PlaylistGroup
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import search.SearchSortType

interface SchieleApi {

    @GET("/vapi/videos/v3/{videoType}/{linkId}?at=tv_app")
    suspend fun getVideoDetail(
            @Path("videoType") videoType: String,
            @Path("linkId") linkId: String
    ): VideoDetail

    @GET("/vapi/home/v5/slots?at=tv_app")
    suspend fun getHomeSlots(
    ): HomeSlotResponse

    @GET("/vapi/live/v2/top?at=tv_app")
    suspend fun getLiveItems(
    ): LiveResponse

    @GET("/vapi/operation/v1/tvapp/livetab-red-dot")
    suspend fun getRedDot(
    ): RedDot

    @POST
    suspend fun like(
            @Url url: String
    ): Response<String>

    @DELETE
    suspend fun unlike(
            @Url url: String
    ): Response<String>

    @GET("/vapi/search/v2/top?at=tv_app")
    suspend fun getSearchTop(): List<SearchTop>

    /**
     * encoded = true inserts q as given, so callers must percent-encode it; a null size or page is
     * omitted from the query.
     */
    @GET("/vapi/search/v2/channels?at=tv_app")
    suspend fun getSearchChannels(
        @Query("q", encoded = true) query: String,
        @Query("sort") sortType: SearchSortType,
        @Query("size") size: Int?,
        @Query("page") page: Int?): SearchChannel

    /**
     * Same query rules as getSearchChannels, plus a required videoType parameter.
     */
    @GET("/vapi/search/v2/videos?at=tv_app")
    suspend fun getSearchVideos(
        @Query("q", encoded = true) query: String,
        @Query("sort") sortType: SearchSortType,
        @Query("size") size: Int?,
        @Query("page") page: Int?,
        @Query("videoType") type: String): SearchVideo

    /**
     * Fetched from a full URL given by the caller rather than a fixed path.
     */
    @GET
    suspend fun getPlaylist(
            @Url url: String
    ): PlaylistGroup
}
