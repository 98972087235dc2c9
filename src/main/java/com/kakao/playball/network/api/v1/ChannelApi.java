/*
 * Declares Retrofit calls for a single channel: its profile, its biz data, its live, clip and
 * video links, its violation info and its livefarm infos. Each path is built from the channel id.
 * All take that id as a long except getChannelData, which takes a String. Each method ends in a
 * Kotlin Continuation and suspends until the response is parsed into its declared type.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.cast.Unique;
import com.kakao.playball.domain.model.cast.biz.BizChannel;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.VideoLinks;
import com.kakao.playball.domain.model.channel.ViolationInfo;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStatus;

import app.ranking.order.ClipSortType;
import app.ranking.order.LiveSortType;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChannelApi {

    @GET("/api/v1/app/channels/{channelId}?fields=channelSkinData,friendChannel,friendCount,hasPlusFriend,isSubscribe,onAir,plusFriendProfile,status,tagList,user,userSkinData,canToughLive,userGroupDataList,isOriginal")
    Object getChannel(@Path("channelId") long channelId, Continuation<? super Channel> $completion);

    /**
     * Unlike the other paths, this one starts with /biz and asks for fulllevels instead of fields.
     */
    @GET("/biz/api/v1/app/channels/{channelId}?fulllevels=list,channelRevenuePartnerList,channelRevenueSettingList,partner")
    Object getBizChannel(@Path("channelId") long channelId, Continuation<? super BizChannel> $completion);

    /**
     * sort and liveStatus go out as query parameters, and a null value for either is left out of
     * the URL.
     */
    @GET("/api/v1/app/channels/{channelId}/livelinks?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object getChannelData(@Path("channelId") String channelId, @Query("sort") LiveSortType sort, @Query("liveStatus") LiveStatus liveStatus, Continuation<? super Paginated<LiveLink>> $completion);

    /**
     * onlyOwnClip is a primitive boolean, so it is always sent as true or false, while a null page
     * or size is omitted.
     */
    @GET("/api/v1/app/channels/{channelId}/cliplinks?fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getChannelClipLinks(@Path("channelId") long channelId, @Query("sort") ClipSortType sort, @Query("page") Integer page, @Query("size") Integer size, @Query("onlyOwnClip") boolean onlyOwnClip, Continuation<? super Paginated<ClipLink>> $completion);

    /**
     * Takes the same arguments as getChannelClipLinks but targets videolinks with a longer fields
     * list. The response is parsed into VideoLinks instead of a Paginated wrapper.
     */
    @GET("/api/v1/app/channels/{channelId}/videolinks?fields=isFullVod,canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,videoOutputList,isOriginal,isPaid")
    Object getChannelVideoLinks(@Path("channelId") long channelId, @Query("sort") ClipSortType sort, @Query("page") Integer page, @Query("size") Integer size, @Query("onlyOwnClip") boolean onlyOwnClip, Continuation<? super VideoLinks> $completion);

    @GET("/api/v1/app/channels/{channelId}/violationinfo")
    Object getViolationInfo(@Path("channelId") long channelId, Continuation<? super ViolationInfo> $completion);

    @GET("/api/v1/app/channels/{channelId}/livefarminfos")
    Object getLivefarmInfos(@Path("channelId") long channelId, Continuation<? super List<Unique>> $completion);

}
