/*
 * Declares Retrofit calls that fetch the category list and one page of live links within a
 * category tab.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.cast.Category;
import com.kakao.playball.domain.model.live.LiveLink;

import app.ranking.order.LiveSortType;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {

    @GET("/api/v1/app/featured/liveapp/lives/categories?service=playball")
    Object getCategoryList(Continuation<? super List<Category>> $completion);

    /**
     * page and size are boxed Integers, so passing null leaves that query parameter out. The fixed
     * fields query is sent on every call alongside tab and sort.
     */
    @GET("/api/v1/app/ex/playball/category/livelinks?fields=canAudioOnly,canDonation,canShowFanRanking,ccuCount,channel,channelSkinData,coverThumbnailUrl,friendChannel,friendCount,hasPlusFriend,hls,isSubscribe,like,live,liveAdditionalData,liveProfileList,needLogin,needPassword,npp,status,tagList,thumbnailUri,thumbnailUrl,user,userGroupDataList,userSkinData,plusFriendProfile,isOriginal")
    Object getCategoryLiveList(@Query("tab") String tab, @Query("page") Integer page, @Query("size") Integer size, @Query("sort") LiveSortType sort, Continuation<? super Paginated<LiveLink>> $completion);

}
