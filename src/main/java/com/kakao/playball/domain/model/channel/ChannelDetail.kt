/*
 * Holds a channel's details, parsed from JSON by a Moshi-generated adapter, and picks the URL each
 * channel tab loads from the `_links` map. Keys depend on `isOriginal`: original channels use
 * episode-order links and a related link, while other channels use video-sort links and playlists.
 * Each getter reads `_links` on every access, so it returns null when the map is absent or lacks
 * the key.
 */
package com.kakao.playball.domain.model.channel

import app.util.ThumbnailUrlBuilder as ImageUrlBuilder
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.tv.player.model.VideoMeta
import com.kakao.tv.player.model.isAdultOnly
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDetail(
        val channelId: Long = -1.toLong(),
        val title: String = "",
        val channelUrl: String = "",
        val channelCover: ChannelCover? = null,
        val shortSynopsis: String = "",
        val channelColor: String = "",
        val favorite: Favorite? = null,
        val channelAlarm: ChannelAlarm?,
        val selectedTab: String = "",
        val selectedLinkLabel: String = "",
        val isOriginal: Boolean = false,
        val channelShare: ChannelShare? = null,
        val onAir: Boolean = false,
        val titleImageUrl: String = "",
        val notice: String = "",
        val liveOnAir: VideoMeta? = null,
        val seasonItemList: List<SeasonItemList>? = null,
        val premiereScheduleText: String = "",
        val releaseStatus: ReleaseStatus = ReleaseStatus.END,
        val _links: Map<String, String>? = null
) {

    fun getChannelFirstTabList(isOrderDefault: Boolean): String? =
            _links?.get(
                when (isOriginal) {
                    // When `isOrderDefault` is true, episodes are listed descending; for example,
                    // an original channel with false looks up "episodesAsc".
                    true -> if (isOrderDefault) {
                        EPISODE_DESC
                    } else {
                        EPISODE_ASC
                    }
                    else -> if (isOrderDefault) {
                        VIDEOS_CREATE_TIME
                    } else {
                        VIDEOS_PLAY_COUNT
                    }
                }
        )

    val channelSecondTabListUrl : String?
        get() = _links?.get(
                when (isOriginal) {
                    true -> RELATED
                    else -> PLAY_LISTS
                }
        )

    val channelInfo : String?
        get() = _links?.get(CHANNEL_INFO)

    val nowPlayVideo: String?
        get() = _links?.get(NOW_PLAY_VIDEO)

    val onAirThumbnailUrl: String?
        get() = liveOnAir?.let {
            // Builds a 640x360 thumbnail from the live video and passes its adult-only flag; the
            // value is null when no live video exists.
            ImageUrlBuilder.buildThumbnailUrl(it.thumbnailUrl, "C640x360", it.isAdultOnly)
        }

    /**
     * True when `selectedLinkLabel` equals the key that `getChannelFirstTabList(true)` would pick,
     * so this value can be passed back as that argument.
     */
    val isDefaultOrder: Boolean
        get() = if (isOriginal) EPISODE_DESC == selectedLinkLabel else VIDEOS_CREATE_TIME == selectedLinkLabel

    companion object {

        /**
         * These are keys into `_links`, and the episode and video ones are also compared against
         * `selectedLinkLabel`.
         */
        const val CHANNEL_INFO = "channelInfo"
        const val NOW_PLAY_VIDEO = "nowPlayVideo"
        const val RELATED = "related"
        const val PLAY_LISTS = "playlists"
        const val EPISODE_ASC = "episodesAsc"
        const val EPISODE_DESC = "episodesDesc"
        const val VIDEOS_CREATE_TIME = "videosCreateTime"
        const val VIDEOS_PLAY_COUNT = "videosPlayCount"
    }
}
