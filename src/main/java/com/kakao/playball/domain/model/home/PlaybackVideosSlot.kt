/*
 * Models a home slot whose playback video URL is taken from the `_links` map under the
 * `playbackVideos` key.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackVideosSlot(
    override val slotType: String,
    @JsonName(name = "_links")
    override val links: Map<String, String>? = null
) : Slot() {
    companion object {
        const val LINK_PLAYBACK_VIDEOS = "playbackVideos"
    }

    /**
     * Null when `links` is null or lacks that key.
     */
    val playbackVideosLink: String?
        get() = links?.get(LINK_PLAYBACK_VIDEOS)
}
