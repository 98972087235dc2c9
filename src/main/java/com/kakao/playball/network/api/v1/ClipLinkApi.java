/*
 * Declares Retrofit calls for one clip link: its details, its related clips and a raw video
 * location. Related clips come either from a path built on the clip id or from a URL the caller
 * passes whole.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.recommend.RecommendVideoList;
import com.kakao.tv.player.model.VideoLocation;
import com.kakao.tv.player.model.enums.VideoProfile;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ClipLinkApi {

    @GET("/api/v1/app/cliplinks/{clipLinkId}?fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getClipLink(@Path("clipLinkId") String clipLinkId, @Query("fbId") String fbId, Continuation<? super ClipLink> $completion);

    @GET("/api/v3/app/cliplinks/{clipLinkId}/related/cliplinks?service=playball&fields=canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    Object getRelatedClipLinks(@Path("clipLinkId") String clipLinkId, @Query("page") Integer page, @Query("size") Integer size, @Query("tiaraUuid") String tiaraUuid, Continuation<? super RecommendVideoList<ClipLink>> $completion);

    /**
     * Retrofit appends tiaraUuid and fields as query parameters to whatever URL is given, so the
     * field list does not have to be written into that URL.
     */
    @GET
    Object getRelatedClipLinks(@Url String url, @Query("tiaraUuid") String tiaraUuid, @Query("fields") String fields, Continuation<? super RecommendVideoList<ClipLink>> $completion);

    /**
     * service, player and dteType are fixed in the path. Only profile and tid vary, and a null tid
     * is left out.
     */
    @GET("/api/v1/app/cliplinks/{clipLinkId}/raw/videolocation?service=playball&player=playball_android&dteType=ANDROID")
    Object getVideoLocation(@Path("clipLinkId") String clipLinkId, @Query("profile") VideoProfile videoProfile, @Query("tid") String tid, Continuation<? super VideoLocation> $completion);
}
