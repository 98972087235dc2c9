/*
 * Immutable group of live links with an id and optional title; empty() gives id -1, null title, no
 * links and hasMore false.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.live.LiveLink

data class ThemeLive(
        val id: Long = -1,
        val title: String? = null,
        val list: List<LiveLink> = emptyList(),
        val hasMore: Boolean = false
) {
    companion object {
        @JvmStatic
        fun empty(): ThemeLive = ThemeLive()
    }
}
