/*
 * Moshi-serializable search result with separate paginated lists of channels, live links and clip
 * links, each defaulting to an empty page yet nullable and reassignable.
 */
package com.kakao.playball.domain.model.search

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(var channelList: Paginated<Channel>? = Paginated.empty(),
                        var liveLinkList: Paginated<LiveLink>? = Paginated.empty(),
                        var clipLinkList: Paginated<ClipLink>? = Paginated.empty()
) {
    companion object {
        /**
         * Each call builds a new instance, so callers never share one mutable result.
         */
        @JvmStatic
        fun empty() = SearchResult()
    }
}
