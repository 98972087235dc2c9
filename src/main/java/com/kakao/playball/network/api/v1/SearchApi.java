/*
 * Declares Retrofit suspend endpoints that search live links, tagged live links, channels, clip
 * links and a combined total result, each taking a raw query string plus paging. Retrofit builds
 * the implementation, and a caller invokes a method from a Kotlin coroutine, which supplies the
 * trailing Continuation. The result is a Paginated list, or a SearchResult for total. The fields
 * list written into each path is sent as a fixed query parameter alongside the parameters passed
 * in, so it controls which properties are requested.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.search.SearchResult;

import app.ranking.order.ChannelSortType;
import app.ranking.order.ClipSortType;
import app.ranking.order.LiveSortField;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    /**
     * Used only by search in this interface; Retrofit sends the constant's name, so Score goes out
     * as sort=Score.
     */
    enum SortType {
        CreateTime,
        UpdateTime,
        LikeCount,
        Score
    }

    /**
     * q is marked encoded, so Retrofit puts it into the URL as given without percent-encoding, and
     * a caller with spaces or non-ASCII text must encode it first. A null sort, size or page
     * leaves that parameter out of the URL.
     */
    @GET("/api/v1/app/search?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object search(
            @Query(value = "q", encoded = true) String q,
            @Query("sort") SortType sort,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super Paginated<LiveLink>> $completion);

    /**
     * Same query handling as search, but sorted by LiveSortField and aimed at the live-link search
     * path.
     */
    @GET("/api/v1/app/search/livelinks?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object livelinks(
            @Query(value = "q", encoded = true) String q,
            @Query("sort") LiveSortField sort,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super Paginated<LiveLink>> $completion);

    /**
     * Searches live links by tag; q is again sent exactly as given, without encoding.
     */
    @GET("/api/v1/app/search/livelinks/tag?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object tag(
            @Query(value = "q", encoded = true) String q,
            @Query("sort") LiveSortField sort,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super Paginated<LiveLink>> $completion);

    /**
     * Returns channels and requests a narrower fields set than the live-link calls, including
     * onAir and canToughLive.
     */
    @GET("/api/v1/app/search/channels?fields=channelSkinData,friendChannel,friendCount,hasPlusFriend,isSubscribe,onAir,plusFriendProfile,status,tagList,user,userSkinData,canToughLive,userGroupDataList,isOriginal")
    Object channels(
            @Query(value = "q", encoded = true) String q,
            @Query("sort") ChannelSortType sort,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super Paginated<Channel>> $completion);

    /**
     * Clip links add videoOutputList and isPaid to the requested fields and sort by ClipSortType.
     */
    @GET("/api/v1/app/search/cliplinks?fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object clipLinks(
            @Query(value = "q", encoded = true) String q,
            @Query("sort") ClipSortType sort,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super Paginated<ClipLink>> $completion);

    /**
     * Has no sort parameter, fixes fulllevels=list in the path, and returns a single SearchResult
     * rather than a Paginated list.
     */
    @GET("/api/v1/app/search/total?fulllevels=list&fields=canAudioOnly,canShowFanRanking,ccuCount,coverThumbnailUrl,hls,friendChannel,friendCount,hasPlusFriend,isSubscribe,needPassword,npp,thumbnailUri,thumbnailUrl,user,userSkinData,plusFriendProfile,videoOutputList,isOriginal")
    Object total(
            @Query(value = "q", encoded = true) String q,
            @Query("size") Integer size,
            @Query("page") Integer page,
            Continuation<? super SearchResult> $completion);

}
