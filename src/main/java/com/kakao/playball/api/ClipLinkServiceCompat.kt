/*
 * Wraps a ClipLinkService and forwards each clip request to it, returning the service's Single
 * unchanged. Every method passes its arguments through in the same order, except
 * getRelatedClipLinks, which supplies a fixed "vod_player" value as the second argument. The
 * injected service is the only state, so callers can hold this wrapper in place of the service.
 */
package com.kakao.playball.api

import com.kakao.playball.api.v1.ClipLinkService
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.model.VideoLocation
import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.clip.ClipLink

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.Query

class ClipLinkServiceCompat(private val clipLinkService: ClipLinkService) {

    /**
     * Nullable withRaw, startPosition and fbId go to the service as given. The result is the whole
     * Retrofit Response, so the caller can check the HTTP status as well as the string body.
     */
    fun getClipImpression(
            clipLinkId: String,
            section: String,
            withRaw: Boolean?,
            profile: VideoProfile,
            uuid: String,
            startPosition: Long?,
            fbId: String?
    ): Single<Response<String>> = clipLinkService.getClipImpression(clipLinkId,
            section,
            withRaw,
            profile,
            uuid,
            startPosition,
            fbId)

    fun getClipLink(
            clipLinkId: String,
            fbId: String?
    ): Single<ClipLink> = clipLinkService.getClipLink(clipLinkId, fbId)

    /**
     * Same pass-through as getClipImpression, but it takes a tid and no withRaw or fbId flag.
     */
    fun getClipRaw(
            clipLinkId: String,
            section: String,
            profile: VideoProfile,
            uuid: String,
            tid: String,
            startPosition: Long?
    ): Single<Response<String>> = clipLinkService.getClipRaw(clipLinkId,
            section,
            profile,
            uuid,
            tid,
            startPosition)

    /**
     * The second argument is fixed to "vod_player", so callers cannot choose it. Nullable page,
     * size and uuid are forwarded as they are.
     */
    fun getRelatedClipLinks(
            @Path("clipLinkId") clipLinkId: String,
            @Query("page") page: Int?,
            @Query("size") size: Int?,
            @Query("uuid") uuid: String?
    ): Single<Paginated<ClipLink>> = clipLinkService.getRelatedClipLinks(clipLinkId,
            "vod_player",
            page,
            size,
            uuid)

    fun getVideoLocation(
            clipLinkId: String,
            profile: VideoProfile,
            tid: String
    ): Single<VideoLocation> = clipLinkService.getVideoLocation(clipLinkId,
            profile,
            tid)
}
