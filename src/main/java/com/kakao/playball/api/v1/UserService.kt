/*
 * Declares the Retrofit endpoints for the signed-in user's account. These cover registration,
 * reading and changing the profile, creating default channels and listing owned, subscribed and
 * plus-friend channels. They also cover subscribing and unsubscribing, checking linked talk
 * accounts, uploading profile images, deleting the account, and identity and age checks. Every
 * call returns an RxJava Single that emits one result or an error when subscribed. Partial updates
 * go out as loosely typed Map bodies, serialized by the Retrofit instance's converter. Calls typed
 * as ResponseBody hand back the raw reply unparsed.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.common.sort.ChannelSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.model.user.AgeAuth
import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.domain.model.user.IdentityVerification
import com.kakao.playball.domain.model.user.TalkAccount
import com.kakao.playball.domain.model.user.UploadImage
import com.kakao.playball.domain.model.user.User
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 사용자 API
 */
@JvmSuppressWildcards // Map<String, Any> bodies: Retrofit refuses wildcard types
interface UserService {

    /**
     * 사용자 정보 등록
     */
    @POST("/api/v1/app/users?fields=*,-profileImageUrlHistory,-allowWhisper,-canAddChannel,-canWriteComment,-canChatting,-canLive,-canUploadClip,-canAutoUploadLiveClip,-remainDaysCanChangeName")
    fun postUser(@Query("addFriendWithSyriNia") addFriendWithSyriNia: Boolean, @Body user: User): Single<User>

    /**
     * Creates a channel for the given user from a string-map body. userId fills a path segment, so
     * a null value makes Retrofit fail the request instead of building a URL, even though the type
     * allows null.
     */
    @POST("/api/v1/app/users/{userId}/channels")
    fun postDefaultChannels(@Path("userId") userId: Long?, @Body body: Map<String, String>): Single<Channel>

    /**
     * 사용자 정보 변경
     */
    @PUT("/api/v1/app/my?fields=*,-createTime,-profileImageUrlHistory,-allowWhisper,-maxUploadSizeMB,-hasBizUser,-hasDeactivatedBizUser,-canAddChannel,-canWriteComment,-canChatting,-canLive,-canUploadClip,-canAutoUploadLiveClip,-remainDaysCanChangeName")
    fun putChangeUser(@Body body: Map<String, Any>): Single<User>

    /**
     * 나의 정보 반환
     */
    @GET("/api/v1/app/my?fields=*,-createTime,-profileImageUrlHistory,-allowWhisper,-maxUploadSizeMB,-hasBizUser,-hasDeactivatedBizUser,-canAddChannel,-canWriteComment,-canChatting,-canLive,-canUploadClip,-canAutoUploadLiveClip,-remainDaysCanChangeName")
    fun getMyInfo(): Single<User>

    /**
     * 내가 카카오톡 플러스 친구인 채널 목록 반환
     */
    @GET("/api/v1/app/auth/friendchannels?sort=OnAir&fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip,canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun getMyPlusFriendChannels(@Query("size") size: Int?, @Query("page") page: Int?): Single<Paginated<Channel>>

    /**
     * Posts a plus-friend channel update. The reply comes back as an unparsed ResponseBody, so
     * callers learn only success or failure unless they read the body themselves.
     */
    @POST("/api/v1/app/auth/friendchannels")
    fun postPlusFriendChannels(@Body body: Map<String, Any>): Single<ResponseBody>

    /**
     * 내가 만든 채널 목록 반환
     */
    @GET("/api/v1/app/my/channels?fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,canUploadClip,canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink")
    fun getChannels(@Query("page") page: Int, @Query("size") size: Int, @Query("channelSortType") sort: ChannelSortType): Single<Paginated<Channel>>

    /**
     * 내가 구독한 채널 목록 반환
     */
    @GET("/api/v1/app/my/subscribes?sort=OnAir&fields=*,-createTime,-profileImageUrlHistory,-userViolationData,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-channelViolationData,-channelExternalServiceLinkList,-canLive,-canUploadClip,-canAutoUploadLiveClip,-violatedChannel,-remainDaysPlusFriendLink,-userGroupDataList")
    fun getSubscribe(@Query("page") page: Int?, @Query("size") size: Int?): Single<Paginated<ChannelSubscription>>

    /**
     * Subscribes to a channel described by a free-form map and returns the resulting
     * ChannelSubscription. putSubscribe sends this same type back to update a subscription, and
     * getSubscribe lists it in pages.
     */
    @POST("/api/v1/app/my/subscribes")
    fun postSubscribe(@Body body :Map<String, Any>): Single<ChannelSubscription>

    /**
     * Updates an existing subscription by sending the whole ChannelSubscription object as the
     * body. The reply is not parsed.
     */
    @PUT("/api/v1/app/my/subscribes")
    fun putSubscribe(@Body body: ChannelSubscription): Single<ResponseBody>

    // DELETE with a request body
    @HTTP(method = "DELETE", path = "/api/v1/app/my/subscribes", hasBody = true)
    fun deleteSubscribe(@Body body: Map<String, Any>): Single<ResponseBody>
    

    /**
     * 카카오톡 친구 존재하는지 확인
     */
    @GET("/api/v1/app/my/hastalkaccount")
    fun getHasTalkAccount(): Single<TalkAccount>

    /**
     * 카카오톡 TV 친구 존재하는지 확인
     */
    @GET("/api/v1/app/auth/tvfriends")
    fun getHasFriendSyriNiaAccount(): Single<TalkAccount>

    /**
     * 사용자 이미지 업로드
     */
    @Multipart
    @POST("/api/v1/app/my/images/profile")
    fun uploadProfileImage(@Part("file") body: RequestBody, @Part file: MultipartBody.Part): Single<UploadImage>

    /**
     * 사용자 이미지 업로드 (For Regist User)
     */
    @Multipart
    @POST("/api/v1/app/auth/images/profile")
    fun uploadRegistImage(@Part("file") body: RequestBody, @Part file: MultipartBody.Part): Single<UploadImage>

    /**
     * deleteUser
     */
    @DELETE("/api/v1/app/users")
    fun deleteUser(): Single<ResponseBody>

    /**
     * Takes no parameters and returns an IdentityVerification. In contrast, checkAge below
     * requires the age to check as a query value.
     */
    @GET("/api/v1/app/users/identityverification")
    fun getIdentityVerification(): Single<IdentityVerification>

    /**
     * ageauth
     */
    @GET("/api/v1/app/users/ageauth")
    fun checkAge(@Query("age") age: Int): Single<AgeAuth>
}
