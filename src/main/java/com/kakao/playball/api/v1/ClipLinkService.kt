/*
 * Declares Retrofit calls for a clip link: its metadata, its related clips, and the playback calls
 * impress, raw and videolocation. The impress and raw calls return Response<String>, so a non-2xx
 * status arrives as a Response the caller inspects rather than as an error. Their body stays
 * unparsed text for the caller to read. The fixed service, player and dteType values in these
 * paths are sent on every call and cannot vary per request.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.model.VideoLocation
import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.clip.ClipLink
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClipLinkService {

    /**
     * withRaw, startPosition and fbId are nullable, and Retrofit omits whichever is null. For
     * example, startPosition = null sends no start offset at all, while 0L sends startPosition=0.
     */
    @GET("/api/v3/app/cliplinks/{clipLinkId}/impress?service=playball&player=playball_android&dteType=ANDROID&autoplay=true&fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getClipImpression(@Path("clipLinkId") clipLinkId: String,
                          @Query("section") section: String,
                          @Query("withRaw") withRaw: Boolean?,
                          @Query("profile") profile: VideoProfile,
                          @Query("uuid") uuid: String,
                          @Query("startPosition") startPosition: Long?,
                          @Query("fbId") fbId: String?): Single<Response<String>>

    @GET("/api/v1/app/cliplinks/{clipLinkId}?fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getClipLink(@Path("clipLinkId") clipLinkId: String,
                    @Query("fbId") fbId: String?): Single<ClipLink>

    /**
     * Uses the v2 path while impress uses v3. Unlike impress, it requires tid and takes no withRaw
     * or fbId.
     */
    @GET("/api/v2/app/cliplinks/{clipLinkId}/raw?service=playball&player=playball_android&dteType=ANDROID&autoplay=true&fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getClipRaw(@Path("clipLinkId") clipLinkId: String,
                   @Query("section") section: String,
                   @Query("profile") profile: VideoProfile,
                   @Query("uuid") uuid: String,
                   @Query("tid") tid: String,
                   @Query("startPosition") startPosition: Long?): Single<Response<String>>

    /**
     * uuid is nullable here, unlike in the playback calls, so a null uuid drops the parameter from
     * the request.
     */
    @GET("/api/v1/app/cliplinks/{clipLinkId}/related/cliplinks?service=playball&fields=*,-profileImageUrlHistory,-channelNoticeList,-bannerImageUrlHistory,-profileImageUrlHistory,-clipChapterThumbnailList,-headPlaylistId")
    fun getRelatedClipLinks(@Path("clipLinkId") clipLinkId: String,
                            @Query("section") section: String,
                            @Query("page") page: Int?,
                            @Query("size") size: Int?,
                            @Query("uuid") uuid: String?): Single<Paginated<ClipLink>>

    /**
     * Decodes into VideoLocation, the same type that LiveLinkServiceV1.getAudioLocation returns.
     */
    @GET("/api/v1/app/cliplinks/{clipLinkId}/raw/videolocation?service=playball&player=playball_android&dteType=ANDROID")
    fun getVideoLocation(@Path("clipLinkId") clipLinkId: String,
                         @Query("profile") profile: VideoProfile,
                         @Query("tid") tid: String): Single<VideoLocation>

}
