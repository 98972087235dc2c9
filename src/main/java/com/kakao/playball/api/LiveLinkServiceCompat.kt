/*
 * Gives callers one facade over two live-link API versions. Each method delegates to the V1 or the
 * V2 service, chosen per operation, and returns that service's Single untouched. V2 serves
 * donating, impressions, raw playback info and the donation template. V1 serves audio location,
 * the link itself, stats, both rankings and the like count. Moving an operation to another version
 * only means changing its delegate here. No state is kept beyond the two injected services.
 */
package com.kakao.playball.api

import com.kakao.playball.api.v1.LiveLinkServiceV1
import com.kakao.playball.api.v2.LiveLinkServiceV2
import com.kakao.playball.model.VideoLocation
import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.donation.Donation
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.live.LiveStat
import com.kakao.playball.domain.model.rank.RankData
import com.kakao.playball.domain.model.rank.RankDonation
import com.kakao.playball.domain.model.rank.RankPlayer

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

class LiveLinkServiceCompat(
        private val liveLinkServiceV1: LiveLinkServiceV1,
        private val liveLinkServiceV2: LiveLinkServiceV2
) {
    /**
     * The body map may hold null values and is passed on unchanged. The reply is an unparsed
     * OkHttp ResponseBody, which the subscriber must read and close.
     */
    fun donate(
            liveLinkId: String,
            body: Map<String, Any?>
    ): Single<ResponseBody> = liveLinkServiceV2.donate(liveLinkId, body)

    /**
     * This call goes to V1 even though the impression and raw calls below use V2. It takes no
     * VideoProfile.
     */
    fun getAudioLocation(
            liveLinkId: String,
            section: String,
            uuid: String,
            tid: String
    ): Single<VideoLocation> = liveLinkServiceV1.getAudioLocation(liveLinkId,
            section,
            uuid,
            tid)

    /**
     * The result is the full Retrofit Response, so the caller sees the HTTP status. Nullable
     * withRaw and fbId are forwarded as given.
     */
    fun getLiveImpression(
            liveLinkId: String,
            section: String,
            withRaw: Boolean?,
            profile: VideoProfile,
            contentType: String,
            uuid: String,
            fbId: String?
    ): Single<Response<String>> = liveLinkServiceV2.getLiveImpression(liveLinkId,
            section,
            withRaw,
            profile,
            contentType,
            uuid,
            fbId)

    fun getLiveLink(
            liveLinkId: String,
            fbId: String?
    ): Single<LiveLink> = liveLinkServiceV1.getLiveLink(liveLinkId, fbId)

    /**
     * The arguments keep the declared order: profile, uuid, tid, contentType, section, player,
     * then the nullable password.
     */
    fun getLiveRaw(
            liveLinkId: String,
            profile: VideoProfile,
            uuid: String,
            tid: String,
            contentType: String,
            section: String,
            player: String,
            password: String?
    ): Single<Response<String>> = liveLinkServiceV2.getLiveRaw(liveLinkId,
            profile,
            uuid,
            tid,
            contentType,
            section,
            player,
            password)

    fun getLiveStat(
            liveLinkId: String
    ): Single<LiveStat> = liveLinkServiceV1.getLiveStat(liveLinkId)

    fun getRankDonation(
            liveLinkId: String
    ): Single<RankData<RankDonation>> = liveLinkServiceV1.getRankDonation(liveLinkId)

    fun getRankPlayer(
            liveLinkId: String
    ): Single<RankData<RankPlayer>> = liveLinkServiceV1.getRankPlayer(liveLinkId)

    fun getTemplateData(
            liveLinkId: String
    ): Single<Donation> = liveLinkServiceV2.getTemplateData(liveLinkId)

    /**
     * Like donate, this returns a raw ResponseBody rather than a parsed model.
     */
    fun increaseLikeCount(
            liveLinkId: String
    ): Single<ResponseBody> = liveLinkServiceV1.increaseLikeCount(liveLinkId)
}
