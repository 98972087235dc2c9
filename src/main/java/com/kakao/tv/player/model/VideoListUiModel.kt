/*
 * Adds list-row state to a video UI model: a position, a playing flag, channel-name visibility and
 * live badges. Both factories end in Impl, which forwards every VideoUiModel member to the wrapped
 * model and computes its badges from isLive and wasLive.
 */
package com.kakao.tv.player.model

import com.kakao.playball.R

interface VideoListUiModel : VideoUiModel {
    var listIdx: Int
    val isPlaying: Boolean
    val indicatorBadge: Int?
    val thumbBadge: Int?
    val visibleChannelName: Boolean

    companion object {
        fun of(meta: VideoMeta, isPlaying: Boolean, visibleChannelName: Boolean = false): VideoListUiModel {
            return of(VideoUiModel.of(meta), isPlaying, visibleChannelName)
        }

        fun of(uiModel: VideoUiModel, isPlaying: Boolean, visibleChannelName: Boolean = false): VideoListUiModel {
            return Impl(uiModel, isPlaying, visibleChannelName)
        }
    }

    data class Impl(
        val video: VideoUiModel,
        override val isPlaying: Boolean,
        override val visibleChannelName: Boolean
    ) : VideoUiModel by video, VideoListUiModel {
        /**
         * Copied once from the wrapped playlistIndex at construction, then changed on its own; as
         * a body property it takes no part in the data class equals or hashCode, and copy resets
         * it to playlistIndex.
         */
        override var listIdx: Int = playlistIndex

        override val indicatorBadge: Int?
            get() = if (isLive) {
                R.drawable.ktv_ic_live_view
            } else {
                null
            }

        /**
         * isLive is tested first, so a video that reports both isLive and wasLive gets the live
         * badge.
         */
        override val thumbBadge: Int?
            get() = if (isLive) {
                R.drawable.syrinia_thumb_badge_live
            } else if (wasLive) {
                R.drawable.syrinia_thumb_badge_finished_live
            } else {
                null
            }
    }
}
