/*
 * Holds a titled group of lives in read-only properties. empty() gives id -1, a null title, no
 * lives and hasMore false.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.live.LiveLink

data class ThemeLive(
        val id: Long = -1L,
        val title: String? = null,
        val list: List<LiveLink> = emptyList(),
        val hasMore: Boolean = false
) {
    companion object {
        @JvmStatic
        fun empty(): ThemeLive {
            return ThemeLive()
        }
    }
}
