package com.kakao.tv.common.model.katz

import com.kakao.tv.player.model.DrmInfo

/**
 * A video to play as KatzPlay hands it to RawMediaData: its url and, for a protected stream, its
 * DRM info (none without a token).
 */
data class VideoMeta(val url: String?, val drmInfo: DrmInfo?)
