/*
 * Groups live and clip link lists with a hasMore flag; empty() gives false and two empty lists,
 * though both lists accept null.
 */
package com.kakao.playball.model.channel

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class VideoLinks(var hasMore: Boolean = false,
                      var liveLinkList: List<LiveLink>? = emptyList(),
                      var clipLinkList: List<ClipLink>? = emptyList()) {
    companion object {
        @JvmStatic
        fun empty(): VideoLinks = VideoLinks()
    }
}
