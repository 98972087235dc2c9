/*
 * Declares version-2 Retrofit endpoints for a live link: fetching the raw playback data, recording
 * an impression, reading donation template data and posting a donation. The two playback calls
 * return Response<String>. Callers therefore get the status code and headers along with the body
 * text, and a non-2xx reply arrives as a value rather than as an error.
 */
package com.kakao.playball.api.v2

import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.donation.Donation
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path takes liveLinkId as a path segment and fixes service=playball in its query string.
 */
interface LiveLinkServiceV2 {
    /**
     * 플레이볼 라이브 Raw URL 반환 API
     */
    @GET("/api/v2/app/livelinks/{liveLinkId}/raw?service=playball&dteType=ANDROID&autoplay=true&fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getLiveRaw(@Path("liveLinkId") liveLinkId: String, @Query("profile") profile: VideoProfile, @Query("uuid") uuid: String, @Query("tid") tid: String, @Query("contentType") contentType: String, @Query("section") section: String, @Query("player") player: String, @Query("password") password: String?): Single<Response<String>>

    /**
     * Unlike getLiveRaw, the player name is fixed in the URL here. withRaw and fbId are nullable
     * and are omitted from the query when null, while profile is sent in its converted string
     * form.
     */
    @GET("/api/v2/app/livelinks/{liveLinkId}/impress?service=playball&player=playball_android&dteType=ANDROID&autoplay=true&fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getLiveImpression(@Path("liveLinkId") liveLinkId: String, @Query("section") section: String, @Query("withRaw") withRaw: Boolean?, @Query("profile") profile: VideoProfile, @Query("contentType") contentType: String, @Query("uuid") uuid: String, @Query("fbId") fbId: String?): Single<Response<String>>

    /**
     * 라이브 후원 정보 반환 API
     */
    @GET("/api/v2/app/livelinks/{liveLinkId}/donate/templateData?service=playball")
    fun getTemplateData(@Path("liveLinkId") liveLinkId: String): Single<Donation>

    /**
     * 라이브 후원하기 API
     */
    @POST("/api/v2/app/livelinks/{liveLinkId}/donate?service=playball")
    fun donate(@Path("liveLinkId") liveLinkId: String, @Body body: Map<String, Any?>): Single<ResponseBody>

}
