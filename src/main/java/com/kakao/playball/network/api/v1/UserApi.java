/*
 * Declares Retrofit suspend endpoints for the signed-in user's account: reading and editing the
 * profile, signup, deletion, profile-image uploads, friend channels, subscriptions, owned
 * channels, an age check and identity verification. Each method ends with a Continuation, so it is
 * called from a Kotlin coroutine, and Retrofit builds the request from the annotations. Map and
 * model bodies are serialized by the configured converter. Calls under the my and auth paths carry
 * no user id; only postDefaultChannels puts one in the path.
 */
package com.kakao.playball.network.api.v1;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.user.IdentityVerification;
import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.domain.model.user.UploadImage;
import com.kakao.playball.domain.model.user.User;
import com.kakao.tv.player.model.klimt.AgeAuth;

import app.ranking.order.ChannelSortType;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Every method returns Object because it is a suspend function seen from Java; the real result
 * type is the Continuation's type argument.
 */
public interface UserApi {

    /**
     * 내 정보 가져오기
     */
    @GET("/api/v1/app/my?fields=")
    Object getMyInfo(Continuation<? super User> $completion);

    /**
     * 내 정보 수정
     */
    @PUT("/api/v1/app/my?fields=")
    Object putChangeUser(@Body Map<String, Object> $body, Continuation<? super User> $completion);

    /**
     * 기본채널 설정
     */
    @POST("/api/v1/app/users/{userId}/channels")
    Object postDefaultChannels(@Path("userId") Long userId, @Body Map<String, String> $body,
                               Continuation<? super Channel> $completion);

    /**
     * 계정 삭제
     */
    @DELETE("/api/v1/app/users")
    Object deleteUser(Continuation<? super ResponseBody> $completion);

    /**
     * addFriendWithSyriNia is a primitive boolean, so it is always sent as true or false. The User
     * body goes through the configured converter.
     */
    @POST("/api/v1/app/users?fields=")
    Object postUser(@Query("addFriendWithSyriNia") boolean addFriendWithSyriNia, @Body User $body, Continuation<? super User> $completion);

    /**
     * 프로필 이미지 업로드
     */
    @Multipart
    @POST("/api/v1/app/my/images/profile")
    Object uploadProfileImage(@Part("file") RequestBody $part, @Part MultipartBody.Part $part1,
                              Continuation<? super UploadImage> $completion);

    /**
     * 톡 계정 보유 여부
     */
    @GET("/api/v1/app/my/hastalkaccount")
    Object getHasTalkAccount(Continuation<? super TalkAccount> $completion);

    /**
     * 친구 채널 등록
     */
    @POST("/api/v1/app/auth/friendchannels")
    Object postPlusFriendChannels(@Body Map<String, Object> $body, Continuation<? super ResponseBody> $completion);

    /**
     * 친구 채널 목록
     */
    @GET("/api/v1/app/auth/friendchannels?sort=OnAir&fields=channelSkinData,friendChannel,friendCount,hasPlusFriend,isSubscribe,onAir,plusFriendProfile,status,tagList,user,userSkinData,canToughLive,userGroupDataList,isOriginal")
    Object getMyPlusFriendChannels(@Query("size") Integer size, @Query("page") Integer page,
                                   Continuation<? super Paginated<Channel>> $completion);

    /**
     * TV 친구 계정 여부 확인
     */
    @GET("/api/v1/app/auth/tvfriends")
    Object getHasFriendSyriNiaAccount(Continuation<? super TalkAccount> $completion);

    /**
     * 가입 프로필 이미지 업로드
     */
    @Multipart
    @POST("/api/v1/app/auth/images/profile")
    Object uploadRegistImage(@Part("file") RequestBody $part, @Part MultipartBody.Part $part1,
                             Continuation<? super UploadImage> $completion);

    /**
     * 구독 등록
     */
    @POST("/api/v1/app/my/subscribes")
    Object postSubscribe(@Body Map<String, Object> $body, Continuation<? super ChannelSubscription> $completion);

    /**
     * 구독 변경
     */
    @PUT("/api/v1/app/my/subscribes")
    Object putSubscribe(@Body ChannelSubscription $body, Continuation<? super ResponseBody> $completion);

    /**
     * 구독 삭제
     */
    @HTTP(method = "DELETE", path = "/api/v1/app/my/subscribes", hasBody = true)
    Object deleteSubscribe(@Body Map<String, Object> $body, Continuation<? super ResponseBody> $completion);

    /**
     * page and size are primitive ints, so unlike the Integer paging parameters elsewhere they are
     * always sent, for example page=1&size=20; a null channelSortType is left out of the URL.
     */
    @GET("/api/v1/app/my/channels?fields=channelSkinData,friendChannel,friendCount,hasPlusFriend,isSubscribe,onAir,plusFriendProfile,status,tagList,user,userSkinData,canToughLive,userGroupDataList,isOriginal")
    Object getChannels(@Query("page") int page, @Query("size") int size, @Query("channelSortType") ChannelSortType channelSortType, Continuation<? super Paginated<Channel>> $completion);
    /**
     * sort=OnAir is fixed in the path, and page and size are nullable and omitted when null. The
     * parameter order is page then size, the reverse of getMyPlusFriendChannels.
     */
    @GET("/api/v1/app/my/subscribes?sort=OnAir&fields=channel,channelSkinData,friendChannel,friendCount,hasPlusFriend,isSubscribe,onAir,plusFriendProfile,user,userSkinData")
    Object getSubscribe(@Query("page") Integer page, @Query("size") Integer size, Continuation<? super Paginated<ChannelSubscription>> $completion);
    /**
     * Sends the age as a required int query parameter and returns the player's AgeAuth model.
     */
    @GET("/api/v1/app/users/ageauth")
    Object checkAge(@Query("age") int age, Continuation<? super AgeAuth> $completion);
    /**
     * Takes no parameters and returns the IdentityVerification model.
     */
    @GET("/api/v1/app/users/identityverification")
    Object getIdentityVerification(Continuation<? super IdentityVerification> $completion);

}
