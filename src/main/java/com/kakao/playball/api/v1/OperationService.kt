/*
 * Declares Retrofit calls for operated home tab content: recommended live links for a category,
 * one theme by id, and all themes in a group.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.home.ThemeLive
import com.kakao.playball.domain.model.live.LiveLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface OperationService {

    @GET("/api/recommend/kakaotvapp/{category}?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getHomeTabOperation(@Path("category") category: String): Single<Paginated<LiveLink>>

    @GET("/api/themes/{id}?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getHomeTabThemeLive(@Path("id") id: String): Single<ThemeLive>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than its host root, unlike the two calls above.
     */
    @GET("api/groups/{group}/themes?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getHomeTabThemeLiveOperation(@Path("group") group: String): Single<List<ThemeLive>>
}
