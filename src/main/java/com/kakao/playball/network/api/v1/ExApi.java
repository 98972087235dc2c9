/*
 * Declares Retrofit calls for recommended video links, all lives, original videos and lives, the
 * home tab model, and per-category clip recommendations and themes. The paged calls take page and
 * size as boxed Integers, so a null leaves that parameter out. getOriginalList pages with after
 * and before values instead. Each call ends in a Kotlin Continuation and suspends until the body
 * is parsed.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.VideoItem;
import com.kakao.playball.domain.model.VideoLink;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.home.HomeTabModel;
import com.kakao.playball.domain.model.home.ThemeClip;
import com.kakao.playball.domain.model.live.LiveLink;

import app.ranking.order.LiveSortType;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExApi {

    /**
     * Returns a plain List and takes no paging parameters, so this call cannot ask for a further
     * page.
     */
    @GET("/api/v1/app/ex/playball/home/videolinks/recommended?fields=isFullVod,canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,videoOutputList,isOriginal,isPaid")
    Object getVideoLinkRecommended(Continuation<? super List<VideoLink>> $completion);

    /**
     * liveSortType is sent as the sort query. Leaving page, size or sort null omits that
     * parameter.
     */
    @GET("/api/v1/app/ex/playball/all/livelinks?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object getAllLives(@Query("page") Integer page, @Query("size") Integer size, @Query("sort") LiveSortType liveSortType, Continuation<? super Paginated<LiveLink>> $completion);

    /**
     * Pages by after and before values instead of page numbers. Each of the three boxed arguments
     * is omitted from the URL when it is null.
     */
    @GET("/api/v1/app/ex/playball/original/recent?service=playball&fields=isFullVod,canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,videoOutputList,isOriginal,isPaid")
    Object getOriginalList(@Query("after") Long after, @Query("before") Long before, @Query("size") Integer size, Continuation<? super Paginated<VideoItem>> $completion);

    /**
     * Takes no arguments; all of the home tab content arrives in one HomeTabModel.
     */
    @GET("/api/v1/app/ex/playball/home?fields=isFullVod,canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,videoOutputList,isOriginal,isPaid")
    Object getHomeTabModel(Continuation<? super HomeTabModel> $completion);

    /**
     * category fills a path segment that Retrofit URL-encodes, so a value containing a slash does
     * not create extra segments.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/recommended?fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getCategoryClipRecommended(@Path("category") String category, @Query("page") Integer page, @Query("size") Integer size, Continuation<? super Paginated<ClipLink>> $completion);

    /**
     * Returns the featured themes of a category as a list of ThemeClip. getThemeItemsByType
     * returns a single ThemeClip for one type under the same category path.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/featured?fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getCategoryThemeRecommendedList(@Path("category") String category, Continuation<? super List<ThemeClip>> $completion);

    /**
     * The fixed more=true query is sent on every call, and both category and type are URL-encoded
     * path segments.
     */
    @GET("/api/v1/app/ex/playball/{category}/cliplinks/featured/{type}?more=true&fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getThemeItemsByType(@Path("category") String category, @Path("type") String type, Continuation<? super ThemeClip> $completion);

    /**
     * Lists tv live links. Unlike getAllLives, it takes no sort argument.
     */
    @GET("/api/v1/app/ex/playball/tv/livelinks?service=playball&fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object getOriginalLiveList(@Query("page") Integer page, @Query("size") Integer size, Continuation<? super Paginated<LiveLink>> $completion);
}
