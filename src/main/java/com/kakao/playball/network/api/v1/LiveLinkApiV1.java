/*
 * Declares Retrofit calls for one live link, each keyed by the liveLinkId path segment: its
 * details, a like, its stats, and its donation and player rankings.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.domain.model.live.LiveStat;
import com.kakao.playball.domain.model.rank.RankData;
import com.kakao.playball.domain.model.rank.RankDonation;
import com.kakao.playball.domain.model.rank.RankPlayer;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveLinkApiV1 {

    /**
     * A null fbId is left out of the query. The fixed fields list is sent on every call.
     */
    @GET("/api/v1/app/livelinks/{liveLinkId}?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object getLiveLink(@Path("liveLinkId") String liveLinkId, @Query("fbId") String fbId, Continuation<? super LiveLink> $completion);

    /**
     * No request body parameter is declared. The reply is an unparsed OkHttp ResponseBody, which
     * the caller must close.
     */
    @POST("/api/v1/app/livelinks/{liveLinkId}/like")
    Object increaseLikeCount(@Path("liveLinkId") String liveLinkId, Continuation<? super ResponseBody> $completion);

    @GET("/api/v1/app/livelinks/{liveLinkId}/stat")
    Object getLiveStat(@Path("liveLinkId") String liveLinkId, Continuation<? super LiveStat> $completion);

    /**
     * Both ranking calls share the same fixed query string. They differ only in the ranking path
     * and in the row type inside RankData.
     */
    @GET("/api/v1/app/livelinks/{liveLinkId}/ranking/donation?fields=user,userSkinData&brieflevels=user&service=playball&section=live_view")
    Object getRankDonation(@Path("liveLinkId") String liveLinkId, Continuation<? super RankData<RankDonation>> $completion);

    @GET("/api/v1/app/livelinks/{liveLinkId}/ranking/player?fields=user,userSkinData&brieflevels=user&service=playball&section=live_view")
    Object getRankPlayer(@Path("liveLinkId") String liveLinkId, Continuation<? super RankData<RankPlayer>> $completion);

}
