package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData

import java.text.DecimalFormat

interface VideoUiModel {
    val videoId: Long
    val type: VideoType

    /**
     * 비디오 제목
     */
    val title: String

    /**
     * 썸네일 URL
     */
    val thumbnailUrl: String

    /**
     * 채널명
     */
    val channelName: String

    /**
     * 이미지 위에 표시되는 Indicator Text (재생 시간 또는 라이브 동시 접속자 수)
     */
    val indicatorText: String

    /**
     * 비디오 재생 횟수
     */
    val viewCount: Long

    /**
     * 비디오 업데이트 시간
     */
    val updatedTime: String

    /**
     * 정주행 여부
     */
    val isFullVod: Boolean

    /**
     * 성인용 컨텐츠 여부
     */
    val adultThumbnail: Boolean

    /**
     * Live 종료된 Vod 여부
     */
    val wasLive: Boolean

    val feedbackData: FeedbackData?

    /**
     * 무료 Vod 여부
     */
    val isFree: Boolean

    /**
     * 사전 공개 안내 text
     */
    val preReleaseText: String

    /**
     * 목록 내 위치
     */
    val playlistIndex: Int

    /**
     * 오리지널 VOD 여부
     */
    val isOriginal: Boolean
    /**
     * 라이브 여부
     */
    val isLive: Boolean

    /**
     * 노출 트래킹을 이미 했는지 나타내는 flag
     */
    var isTrackedViewImpl: Boolean

    /**
     * Null fields fall back to "" or false, except isFree, which defaults to true. An empty
     * episode title counts as missing. Live items show the formatted concurrent count, others the
     * duration text; updatedTime is always empty and tracking starts unset.
     */
    companion object {
        /**
         * @param meta 참조할 비디오 Meta
         */
        fun of(meta: VideoMeta): VideoUiModel = VideoUiModel.Impl(
            videoId = meta.videoId,
            type = meta.videoType,
            // 에피소드 타이틀이 없으면 title 참조
            title = meta.episodeTitle?.takeIf(String::isNotEmpty) ?: meta.title ?: "",
            thumbnailUrl = meta.thumbnailUrl ?: "",
            channelName = meta.programTitle ?: "",
            indicatorText = (if (meta.videoType.isLive) meta.ccuCountText?.getAsFormattedCountText() else meta.durationText) ?: "",
            viewCount = meta.playCount,
            updatedTime = "",
            isOriginal = meta.isOriginal ?: false,
            isFullVod = meta.isFullVod ?: false,
            adultThumbnail = meta.isAdultOnly,
            feedbackData = meta.feedbackData,
            isFree = meta.isFree ?: true,
            preReleaseText = meta.purchaseInfo?.preReleaseText ?: "",
            playlistIndex = meta.playlistVideoIndex ?: 0,
            isLive = meta.isLive,
            isTrackedViewImpl = false,
            wasLive = meta.wasLive ?: false
        )

        /**
         * 숫자 문자열을 숫자 포맷에 맞춰 표시한다. 숫자가 아니면 그대로 반환한다.
         */
        fun String.getAsFormattedCountText(): String {
            // Only text that parses as a Long is formatted, using the default locale's grouping:
            // "1234567" becomes "1,234,567" under a US locale. Text with a decimal point, or
            // beyond the Long range, comes back unchanged.
            val formattedText = toLongOrNull()?.let { number ->
                val format = DecimalFormat.getNumberInstance()
                format.format(number.toLong())
            } ?: this
            return formattedText
        }
    }

    /**
     * UI 에서 Duration Indicator 를 표시할지 결정한다.
     */
    fun getVisibleDuration(): Boolean {
        // Blank text, including the "" that of() fills in, hides the indicator.
        return indicatorText.isBlank().not()
    }

    /**
     * As a data class, isTrackedViewImpl takes part in equals and hashCode, so marking an item
     * tracked makes it unequal to an untracked copy.
     */
    data class Impl(
        override val videoId: Long,
        override val type: VideoType,
        override val title: String,
        override val thumbnailUrl: String,
        override val channelName: String,
        override val indicatorText: String,
        override val viewCount: Long,
        override val updatedTime: String,
        override val isFullVod: Boolean,
        override val adultThumbnail: Boolean,
        override val feedbackData: FeedbackData?,
        override val isFree: Boolean,
        override val preReleaseText: String,
        override val playlistIndex: Int,
        override val isOriginal: Boolean,
        override val isLive: Boolean,
        override var isTrackedViewImpl: Boolean,
        override val wasLive: Boolean
    ) : VideoUiModel
}
