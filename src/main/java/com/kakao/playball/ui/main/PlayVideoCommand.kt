/*
 * Starts playback through the main view model, passing along the command's video type, id,
 * optional feedback data and auto-play flag. The id goes in as a decimal string. The feedback's
 * usage value becomes the click URL, or null when there is no feedback.
 */
package com.kakao.playball.ui.main

import androidx.lifecycle.z_2
import command.Action
import com.kakao.tv.player.model.VideoMeta
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData

class PlayVideoCommand(
    private val type: VideoType = VideoType.CLIP,
    private val videoId: Long,
    private val feedbackData: FeedbackData? = null,
    private val fromAutoPlay: Boolean = false
) : Action
{
    override suspend fun execute(owner: z_2)
    {
        val activity = owner as MainActivity
        val mainViewModel = activity.getMainViewModel()
        mainViewModel.playVideo(
            type = type,
            id = videoId.toString(),
            clickUrl = feedbackData?.usage,
            fromAutoPlay = fromAutoPlay
        )
    }

    object VideoMetaFactory
    {
        @JvmStatic
        fun create(videoItem: VideoMeta) = PlayVideoCommand(
            type = videoItem.videoType,
            videoId = videoItem.videoId,
            feedbackData = videoItem.feedbackData
        )
    }

    companion object
    {
        // fromMeta just delegates to VideoMetaFactory, so both paths build the same command,
        // always with fromAutoPlay left false.
        @JvmStatic
        fun fromMeta(meta: VideoMeta): PlayVideoCommand = VideoMetaFactory.create(meta)
    }
}
