/*
 * Describes one video's metadata as Moshi decodes it from JSON, with nested classes for crew, like
 * state, links, purchase terms and comment settings. Decoding goes through adapters that Moshi
 * generates for each annotated class. The flags isLive, isPurchasable and isReserved have no
 * backing field and are worked out from the decoded values on every read.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.Json as JsonName
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails on JSON that omits or nulls a non-null property, such as
 * videoId, videoType or ratingAge, while nullable ones simply become null.
 */
@JsonClass(generateAdapter = true)
data class VideoMeta(
        /** Video id */
        val videoId: Long,
        /** Program id */
        val programId: Long,
        val videoType: VideoType,
        val playCount: Long,
        val likeCount: Long,
        val ccuCountText: String?,
        /** 게시물 제목 */
        val title: String?,
        /** 프로그램 제목 */
        val programTitle: String?,
        val programTitleImageUrl: String?,
        val programProfileUrl: String?,
        /** 소제목 */
        val episodeTitle: String?,
        /** 동영상 시놉시스 */
        val synopsis: String?,
        /** 연령등급 */
        val ratingAge: Int,
        /** 이어보기 위치. percent */
        @JsonName(name = "resumePlayback")
        val resumePlaybackPercent: Int?,
        val thumbnailUrl: String?,
        /** 재생시간 텍스트 */
        val durationText: String?,
        val videoLabel: Any?,
        val crew: Crew?,
        val like: Like?,
        val status: String?,
        val premiereTime: String?,
        val linkList: List<Link>?,
        val programUrl: String?,
        val videoUrl: String?,
        val purchaseInfo: PurchaseInfo?,
        /** 무료영상 여부 */
        val isFree: Boolean?,
        val feedbackData: FeedbackData?,
        val playlistVideoIndex: Int?,
        val tags: List<String>?,
        /** 독점 콘텐츠 여부 */
        val isOriginal: Boolean?,
        /** 전편(full) 여부 */
        val isFullVod: Boolean?,
        val comment: Comment?,
        val wasLive: Boolean?,
        /** 구매한 자사회원 여부 */
        val isUserPurchaseValid: Boolean?,
        val userPurchaseDate: String?,
        val userPurchaseExpireDate: String?,
        val userPurchaseStatusMessage: String?,
        val channelId: Long?,
        val videoDescription: String?
) {
    val isLive: Boolean
        get() = videoType.isLive

    /**
     * Both safe calls must succeed: a missing purchaseInfo or contractStatus compares null with
     * AVAILABLE and gives false, and so do PURCHASED and FREE.
     */
    val isPurchasable: Boolean
        get() = purchaseInfo?.contractStatus == PurchaseInfo.Status.AVAILABLE

    /**
     * Compares exact text and case, so "reserved" or a null status both give false.
     */
    val isReserved: Boolean
        get() = status == "RESERVED"

    @JsonClass(generateAdapter = true)
    class Crew(
            val producerList: List<String>,
            val castingList: List<String>
    )

    @JsonClass(generateAdapter = true)
    class Like(
            val checkLike: Boolean,
            val _links: Links?
    ) {
        @JsonClass(generateAdapter = true)
        class Links(
                val like: String?,
                val unlike: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class Link(
            val title: String,
            val url: String
    )

    /**
     * itemType : 과금 타입 구분 (preview|replay)
     * contractStatus : 콘텐츠 상태(available|purchased|free)
     */
    @JsonClass(generateAdapter = true)
    class PurchaseInfo(
            val itemType: Type?,
            val contractStatus: Status?,
            val preReleaseText: String?,
            val appScheme: String?,
            val purchaseInfoText: String?
    ) {
        /**
         * Moshi's default enum adapter matches constant names exactly, so a value decodes only
         * when the JSON holds these uppercase names.
         */
        enum class Type {
            PREVIEW,
            REPLAY
        }

        enum class Status {
            FREE,
            PURCHASED,
            AVAILABLE
        }
    }

    /**
     * Both fields are nullable, so a JSON comment object with neither key still decodes.
     */
    @JsonClass(generateAdapter = true)
    class Comment(
            val postKey: Long?,
            val isVisible: Boolean?
    )
}
