/*
 * Declares VideoQuality with four required values. Its JsonClass annotation makes Moshi use the
 * generated VideoQualityJsonAdapter.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class VideoQuality(
    public val name: String,

    public val isSelected: Boolean,

    public val isPlaying: Boolean,

    public val videoProfile: VideoProfile,
)
