/*
 * Holds one search response as three separately paginated lists (channels, live links and clip
 * links), each starting as Paginated.empty() but nullable, so callers may also clear it.
 */
package com.kakao.playball.model.search

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink

data class SearchResult(
        var channelList: Paginated<Channel>? = Paginated.empty(),
        var liveLinkList: Paginated<LiveLink>? = Paginated.empty(),
        var clipLinkList: Paginated<ClipLink>? = Paginated.empty()
) {
    companion object {
        @JvmStatic
        fun empty() = SearchResult()
    }
}
