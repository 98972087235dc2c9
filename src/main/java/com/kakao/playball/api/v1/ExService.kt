/*
 * Declares Retrofit calls under the ex/playball paths: all lives, original and TVING live
 * listings, category clip recommendations and themes, the home tab model, and recommended video
 * links. Paged methods take nullable page and size, and Retrofit omits whichever is null. Category
 * and type are path segments, so Retrofit URL-encodes them into the path rather than sending them
 * as query parameters.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.common.sort.HomeSortType
import com.kakao.playball.common.sort.TvingSortType
import com.kakao.playball.common.tab.TvingTabType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.VideoLink
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.home.HomeTabModel
import com.kakao.playball.domain.model.home.ThemeClip
import com.kakao.playball.domain.model.live.LiveLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExService {

    @GET("/api/v1/app/ex/playball/all/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getAllLives(@Query("page") page: Int?,
                    @Query("size") size: Int?,
                    @Query("sort") homeSortType: HomeSortType): Single<Paginated<LiveLink>>

    /**
     * The category path segment selects which category's recommended clips are returned, and page
     * and size page through them.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/recommended?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getCategoryClipRecommended(@Path("category") category: String,
                                   @Query("page") page: Int?,
                                   @Query("size") size: Int?): Single<Paginated<ClipLink>>


    /**
     * Returns every theme of a category as a list, while getThemeItemsByType fetches one theme
     * with more=true.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/featured?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getCategoryThemeRecommendedList(@Path("category") category: String): Single<List<ThemeClip>>

    @GET("/api/v1/app/ex/playball/home?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getHomeTabModel(): Single<HomeTabModel>

    /**
     * Paged like getAllLives but takes no sort parameter.
     */
    @GET("/api/v1/app/ex/playball/tv/livelinks?service=playball&fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getOriginalLiveList(@Query("page") page: Int?,
                            @Query("size") size: Int?): Single<Paginated<LiveLink>>


    /**
     * Category and type both fill path segments, and the fixed more=true query is sent on every
     * call.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/featured/{type}?more=true&fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getThemeItemsByType(@Path("category") category: String,
                            @Path("type") type: String): Single<ThemeClip>


    /**
     * Without a leading slash, this path resolves against the base URL's path instead of its host
     * root, unlike the other methods here. The tab parameter is nullable and is dropped from the
     * URL when null. Sort takes TvingSortType rather than HomeSortType.
     */
    @GET("api/v1/app/ex/playball/tvingtv/livelinks?service=playball&fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getTvingTVLives(@Query("page") page: Int?,
                        @Query("size") size: Int?,
                        @Query("sort") homeSortType: TvingSortType,
                        @Query("tab") tabType: TvingTabType?): Single<Paginated<LiveLink>>

    /**
     * Takes no parameters. Its fixed fields query differs from the clip queries and also excludes
     * service.
     */
    @GET("/api/v1/app/ex/playball/home/videolinks/recommended?fields=*,-clipChapterThumbnailList,-headPlaylistId,-service")
    fun getVideoLinkRecommended(): Single<List<VideoLink>>
}
