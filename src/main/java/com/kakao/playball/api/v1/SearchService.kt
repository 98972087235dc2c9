/*
 * Declares Retrofit endpoints for several kinds of search: channels, clip links and live links, a
 * combined search, a live-link tag search, and a total search that returns a SearchResult. Each
 * method has a fixed fields selector written into the path string, and Retrofit appends the q,
 * sort, size and page query parameters after it. Each call returns an RxJava Single, which emits
 * one decoded response or an error. q is marked encoded, so Retrofit inserts the caller's string
 * unescaped and the caller must percent-encode it first. size and page are nullable and are left
 * out of the URL when null.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.common.sort.ChannelSortType
import com.kakao.playball.common.sort.ClipLinkSortType
import com.kakao.playball.common.sort.LiveLinkSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.search.SearchResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    /**
     * Sort order used by search(). By default Retrofit turns an enum query value into its constant
     * name, so Score is sent as sort=Score. Renaming a constant therefore changes the value sent
     * to the server.
     */
    enum class SearchSort {
        CreateTime,
        UpdateTime,
        LikeCount,
        Score
    }

    //GET /api/v1/app/search/channels
    //        ?page={page}
    //        &size={size}
    //        &sort={sort}
    //        &q={q}
    @GET("/api/v1/app/search/channels?fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip,canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun channels(@Query(value = "q", encoded = true) query: String, @Query("sort") sort: ChannelSortType, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<Channel>>

    /**
     * Sends the same request as the overload above but with no sort parameter at all, so ordering
     * is left to the server. For example, channels("abc", null, null) resolves to this overload
     * and produces only ?fields=...&q=abc in the URL.
     */
    @GET("/api/v1/app/search/channels?fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip,canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun channels(@Query(value = "q", encoded = true) query: String, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<Channel>>

    //GET /api/v1/app/search/cliplinks
    //        ?page={page}
    //        &size={size}
    //        &sort={sort}
    //        &q={q}
    @GET("/api/v1/app/search/cliplinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun clipLinks(@Query(value = "q", encoded = true) query: String, @Query("sort") sort: ClipLinkSortType, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<ClipLink>>

    //GET /api/v1/app/search/livelinks
    //        ?page={page}
    //        &size={size}
    //        &sort={sort}
    //        &q={q}
    @GET("/api/v1/app/search/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun livelinks(@Query(value = "q", encoded = true) query: String, @Query("sort") sort: LiveLinkSortType, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<LiveLink>>

    //GET /api/v1/app/search
    //        ?page={page}
    //        &size={size}
    //        &sort={sort}
    //        &q={q}
    @GET("/api/v1/app/search?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun search(@Query(value = "q", encoded = true) query: String, @Query("sort") sort: SearchSort, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<LiveLink>>

    /**
     * Searches live links by tag through the /tag sub-path. It uses the same fields selector and
     * LiveLinkSortType as livelinks() and returns the same Paginated<LiveLink> shape, so callers
     * can page both with identical size and page handling.
     */
    @GET("/api/v1/app/search/livelinks/tag?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun tag(@Query(value = "q", encoded = true) query: String, @Query("sort") sort: LiveLinkSortType, @Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<LiveLink>>

    //    GET /api/v1/app/search/total
    //            ?fulllevels=list
    //            &q={q}
    @GET("/api/v1/app/search/total?fulllevels=list&fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-playlist,-clipChapterThumbnailList,-headPlaylistId,-userViolationData,-channelViolationData,-channelExternalServiceLinkList,-canLive,-canUploadClip,-canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun total(@Query(value = "q", encoded = true) query: String, @Query("size") size: Int?, @Query("page") page: Int?): Single<SearchResult>

}
