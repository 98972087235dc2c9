/*
 * Declares Retrofit calls for one live link, each keyed by liveLinkId: reading the link and its
 * stats, its audio location, donating, liking, and the donation and player rankings. The donate
 * and like calls return a raw ResponseBody, so their payload is not decoded.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.model.VideoLocation
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.live.LiveStat
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankDonation
import com.kakao.playball.domain.model.rank.RankPlayer
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveLinkServiceV1 {

    @GET("/api/v1/app/livelinks/{liveLinkId}?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getLiveLink(@Path("liveLinkId") liveLinkId: String,
                    @Query("fbId") fbId: String?): Single<LiveLink>

    /**
     * Returns VideoLocation even though it targets the audiolocation path.
     */
    @GET("/api/v1/app/livelinks/{liveLinkId}/raw/audiolocation?service=playball&player=playball_android&dteType=ANDROID")
    fun getAudioLocation(@Path("liveLinkId") liveLinkId: String,
                         @Query("section") section: String,
                         @Query("uuid") uuid: String,
                         @Query("tid") tid: String): Single<VideoLocation>

    /**
     * encoded = true makes Retrofit insert message as given, without URL-encoding, so the caller
     * must encode it first. A null message leaves the parameter out.
     */
    @POST("/api/v1/app/livelinks/{liveLinkId}/donate")
    fun donate(@Path("liveLinkId") liveLinkId: String,
               @Query("cookies") cookies: Long,
               @Query("message", encoded = true) message: String?): Single<ResponseBody>

    @POST("/api/v1/app/livelinks/{liveLinkId}/like")
    fun increaseLikeCount(@Path("liveLinkId") liveLinkId: String): Single<ResponseBody>

    @GET("/api/v1/app/livelinks/{liveLinkId}/stat")
    fun getLiveStat(@Path("liveLinkId") liveLinkId: String): Single<LiveStat>

    /**
     * Both ranking calls share the fixed fields, brieflevels, service and section queries. They
     * differ only in the path segment and the decoded row type.
     */
    @GET("/api/v1/app/livelinks/{liveLinkId}/ranking/donation?fields=user,userSkinData&brieflevels=user&service=playball&section=live_view")
    fun getRankDonation(@Path("liveLinkId") liveLinkId: String): Single<RankData<RankDonation>>

    @GET("/api/v1/app/livelinks/{liveLinkId}/ranking/player?fields=user,userSkinData&brieflevels=user&service=playball&section=live_view")
    fun getRankPlayer(@Path("liveLinkId") liveLinkId: String): Single<RankData<RankPlayer>>
}
