/*
 * Assembles an immutable, serializable playback request through a mutable Builder. A Builder
 * starts from defaults, from an existing request, or from a URL that fixes type, linkId and
 * referer. Its setters then adjust fields and build() copies them into the private constructor.
 * The type must be set before linkId(), because linkId() chooses its suffix from the current type.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoProfile
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData

import com.kakao.tv.player.utils.SyriNiaLinkifyUtils as UrlUtils

import java.io.Serializable

/**
 * @param [type] 비디오 종류
 * @param [linkId] 비디오 link ID
 * @param [referer] 현재 비디오를 재생하게 된 URL
 * @param [videoProfile] 선호하는 화질 값
 * @param [startPositionSec] 최초 재생을 시작할 위치(second 단위)
 * @param [autoPlay] 자동 재생 여부
 * @param [replayCount] 지금까지 replay한 횟수
 * @param [continuousPlay] 연속 재생 모드
 * @param [usage] 비디오의 용도
 * @param [playToken] 재생 토큰
 */
class VideoRequest private constructor(
    val type: VideoType,
    val linkId: String,
    val referer: String,
    val videoProfile: VideoProfile?,
    val startPositionSec: Int?,
    var autoPlay: Boolean,
    internal val replayCount: Int,
    val continuousPlay: Boolean,
    val usage: FeedbackData.Usage?,
    val start: String?,
    val tid: String?,
    val uuid: String?,
    val playToken: String?
) : Serializable {
    /**
     * Fields start as an INVALID type, empty strings, no profile, a start position of -1, autoPlay
     * and continuousPlay false, and a replay count of zero.
     */
    class Builder() {

        private var type: VideoType = VideoType.INVALID
        private var linkId: String = ""
        private var referer: String = ""
        private var profile: VideoProfile? = null
        private var startPositionSec: Int? = -1
        private var autoPlay: Boolean = false
        private var replayCount: Int = 0
        private var continuousPlay: Boolean = false
        private var usage: FeedbackData.Usage? = null
        private var start: String? = null
        private var tid: String? = null
        private var uuid: String? = null
        private var playToken: String? = null

        /**
         * Copies every field except autoPlay and continuousPlay, so a rebuilt request has both
         * false unless they are set again.
         */
        constructor(videoRequest: VideoRequest) : this() {
            type = videoRequest.type
            linkId = videoRequest.linkId
            referer = videoRequest.referer
            profile = videoRequest.videoProfile
            replayCount = videoRequest.replayCount
            usage = videoRequest.usage
            start = videoRequest.start
            tid = videoRequest.tid
            uuid = videoRequest.uuid
            playToken = videoRequest.playToken
            startPositionSec = videoRequest.startPositionSec
        }

        /**
         * The VOD check runs before the live check, so a URL that matches both becomes CLIP. A URL
         * that matches neither keeps type INVALID and an empty linkId, but its referer is still
         * the URL.
         */
        constructor(url: String) : this() {
            this.type = if (UrlUtils.isVodUrl(url)) VideoType.CLIP else if (UrlUtils.isLiveUrl(url)) VideoType.LIVE else VideoType.INVALID
            val linkId = if (UrlUtils.isVodUrl(url)) UrlUtils.getVodKey(url) else if (UrlUtils.isLiveUrl(url)) UrlUtils.getLiveKey(url) else ""
            // A null key from the URL helper becomes an empty linkId.
            this.linkId = linkId ?: ""
            referer = url
        }

        fun type(type: VideoType) = apply { this.type = type }

        /**
         * 비디오 아이디를 지정합니다. 이 메서드를 호출하기 전에 live(), vod() 또는 type()를 먼저 호출해서 타입을 지정해주어야 합니다.
         * 타입에 맞는 접미사(@now, @my)가 없으면 붙여줍니다.
         */
        fun linkId(linkId: String) = apply {
            // An empty id is stored as is, even when no type is set. Otherwise the suffix is added
            // once: "123" under LIVE becomes "123@now", while "123@now" stays unchanged.
            this.linkId = if (linkId.isEmpty().not()) {
                when (type) {
                    VideoType.LIVE -> if (linkId.endsWith("@now")) linkId else "${linkId}@now"
                    // FULL shares the "@my" suffix with CLIP. Any other type, including the
                    // INVALID default, throws before the field changes.
                    VideoType.CLIP, VideoType.FULL -> if (linkId.endsWith("@my")) linkId else "${linkId}@my"
                    else -> throw IllegalStateException("linkId()를 호출하기 전에 live(), vod(), type()를 먼저 호출해서 타입을 지정해주지 않으면 올바르게 동작할 수 없습니다.")
                }
            } else {
                linkId
            }
        }

        fun live() = apply { this.type = VideoType.LIVE }
        /**
         * vod() always selects CLIP, never FULL; FULL can only be set through type().
         */
        fun vod() = apply { this.type = VideoType.CLIP }
        fun startPosition(startPositionSec: Int?) = apply { this.startPositionSec = startPositionSec }
        fun referer(referer: String) = apply { this.referer = referer }
        fun profile(profile: VideoProfile?) = apply { this.profile = profile }

        fun autoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }
        fun usage(usage: FeedbackData.Usage?) = apply { this.usage = usage }
        fun start(start: String) = apply { this.start = start }
        fun tid(tid: String) = apply { this.tid = tid }
        fun uuid(uuid: String) = apply { this.uuid = uuid }

        /**
         * Each call adds one to the replay count, and the copy constructor carries that count
         * forward into the next request.
         */
        internal fun replay() = apply { this.replayCount++ }

        fun continuousPlay() = apply { this.continuousPlay = true }
        fun playToken(playToken: String?) = apply { this.playToken = playToken }

        /**
         * For a type whose isVod is false, a null profile becomes AUTO. For a VOD type a null
         * profile stays null, leaving the quality choice open.
         */
        fun build(): VideoRequest {
            return VideoRequest(
                type = type,
                linkId = linkId,
                referer = referer,
                startPositionSec = startPositionSec,
                videoProfile = if (type.isVod.not()) profile ?: VideoProfile.AUTO else profile,
                autoPlay = autoPlay,
                replayCount = replayCount,
                continuousPlay = continuousPlay,
                usage = usage,
                start = start,
                tid = tid,
                uuid = uuid,
                playToken = playToken
            )
        }
    }
}
