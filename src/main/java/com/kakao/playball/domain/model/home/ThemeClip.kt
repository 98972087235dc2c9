/*
 * Groups clip links under a title and type; hasMore flags further items, and empty() returns the
 * all-default instance.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.clip.ClipLink

data class ThemeClip(
        var title: String = "",
        var type: String = "",
        var clipLinkList:List<ClipLink> = emptyList(),
        var hasMore:Boolean = false
){
    companion object {
        @JvmStatic
        fun empty() = ThemeClip()
    }
}
