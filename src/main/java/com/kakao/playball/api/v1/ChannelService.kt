/*
 * Declares Retrofit calls that read a channel's data: its business profile, its public profile,
 * its clip, live and video link listings, its livefarm info and its violation info. Each method
 * returns an RxJava Single that emits one decoded response or fails. Channel ids are Long in most
 * methods but String in getChannelData and getLivefarmInfos, so callers holding a numeric id must
 * convert it for those two. The methods are independent, and no call needs another to run first.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.common.sort.ClipLinkSortType
import com.kakao.playball.common.sort.HomeSortType
import com.kakao.playball.common.sort.LiveLinkSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.cast.Unique
import com.kakao.playball.domain.model.cast.biz.BizChannel
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.channel.VideoLinks
import com.kakao.playball.domain.model.channel.ViolationInfo
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.live.LiveStatus
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelService {

    /**
     * The path and its fixed fulllevels query are concatenated into one compile-time constant,
     * which an annotation argument must be.
     */
    @GET("/biz/api/v1/app/channels/{channelId}" + "?fulllevels=list,channelRevenuePartnerList,channelRevenueSettingList,partner")
    fun getBizChannel(@Path("channelId") channelId: Long): Single<BizChannel>

    @GET("/api/v1/app/channels/{channelId}?fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip,canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun getChannel(@Path("channelId") channelId: Long): Single<Channel>

    /**
     * Sort, page, size and onlyOwnClip are appended to the fixed fields query. A null page or size
     * is left out of the URL, while onlyOwnClip is always sent as true or false.
     */
    @GET("/api/v1/app/channels/{channelId}/cliplinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getChannelClipLinks(@Path("channelId") channelId: Long,
                            @Query("sort") clipLinkSortType: ClipLinkSortType,
                            @Query("page") page: Int?,
                            @Query("size") size: Int?,
                            @Query("onlyOwnClip") onlyOwnClip: Boolean): Single<Paginated<ClipLink>>

    /**
     * This overload has no page or size, so the request sends only sort and liveStatus and no
     * paging parameters at all.
     */
    @GET("/api/v1/app/channels/{channelId}/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getChannelData(@Path("channelId") channelId: String,
                       @Query("sort") homeSortType: HomeSortType,
                       @Query("liveStatus") liveStatus: LiveStatus): Single<Paginated<LiveLink>>

    /**
     * This is the same request as the overload above, plus page and size. Passing null for both
     * gives the same URL as that overload, since Retrofit drops null query values.
     */
    @GET("/api/v1/app/channels/{channelId}/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getChannelData(@Path("channelId") channelId: String,
                       @Query("page") page: Int?,
                       @Query("size") size: Int?,
                       @Query("sort") homeSortType: HomeSortType,
                       @Query("liveStatus") liveStatus: LiveStatus): Single<Paginated<LiveLink>>


    /**
     * Same livelinks path as getChannelData, but sorted by LiveLinkSortType.
     */
    @GET("/api/v1/app/channels/{channelId}/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getChannelLiveLinks(@Path("channelId") channelId: Long,
                            @Query("sort") liveLinkSortType: LiveLinkSortType,
                            @Query("page") page: Int?,
                            @Query("size") size: Int?,
                            @Query("onlyOwnClip") onlyOwnClip: Boolean): Single<Paginated<LiveLink>>

    /**
     * Takes the same parameters as getChannelClipLinks but calls the videolinks path. It decodes
     * into VideoLinks rather than a Paginated list.
     */
    @GET("/api/v1/app/channels/{channelId}/videolinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getChannelVideoLinks(@Path("channelId") channelId: Long,
                             @Query("sort") clipLinkSortType: ClipLinkSortType,
                             @Query("page") page: Int?,
                             @Query("size") size: Int?,
                             @Query("onlyOwnClip") onlyOwnClip: Boolean): Single<VideoLinks>

    /**
     * Takes the channel id as a String and returns a plain List, with no paging parameters.
     */
    @GET("/api/v1/app/channels/{channelId}/livefarminfos?fields=*")
    fun getLivefarmInfos(@Path("channelId") channelId: String): Single<List<Unique>>

    /**
     * Has no fixed query string, so only the channel id varies between requests.
     */
    @GET("/api/v1/app/channels/{channelId}/violationinfo")
    fun getViolationInfo(@Path("channelId") channelId: Long): Single<ViolationInfo>
}
