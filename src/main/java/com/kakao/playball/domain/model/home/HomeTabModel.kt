/*
 * Holds the home tab's lists of staff-picked lives, top lives, banners and theme clips, each
 * defaulting to empty.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.live.LiveLink

data class HomeTabModel(
        var staffpickLives : List<LiveLink> = listOf(),
        var topLives : List<LiveLink> = listOf(),
        var banners : List<Banner> = listOf(),
        var themes: List<ThemeClip> = listOf()
) {
    companion object {
        @JvmStatic
        fun empty(): HomeTabModel = HomeTabModel()
    }
}
