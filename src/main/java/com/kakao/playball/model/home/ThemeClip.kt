/*
 * Holds a titled, typed group of clips with a flag for more. empty() gives blank strings, no clips
 * and false.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.clip.ClipLink

data class ThemeClip(
        var title: String = "",
        var type: String = "",
        var clipLinkList: List<ClipLink> = emptyList(),
        var hasMore: Boolean = false
) {
    companion object {
        @JvmStatic
        fun empty(): ThemeClip {
            return ThemeClip()
        }
    }
}
