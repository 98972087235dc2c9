/*
 * Groups live links and clip links with a hasMore flag, parsed by Moshi; empty() returns both
 * lists empty and hasMore false.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

@JsonClass(generateAdapter = true)
data class VideoLinks(
        var hasMore: Boolean = false,
        var liveLinkList: List<LiveLink>? = emptyList(),
        var clipLinkList: List<ClipLink>? =  emptyList()
) {

    companion object {
        @JvmStatic
        fun empty() : VideoLinks {
            return VideoLinks()
        }
    }
}
