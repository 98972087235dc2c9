/*
 * Groups the home tab's staff pick lives, top lives, banners and theme clips. Every list defaults
 * to empty, so empty() holds no nulls.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.live.LiveLink

data class HomeTabModel(
        var staffpickLives: List<LiveLink> = emptyList(),
        var topLives: List<LiveLink> = emptyList(),
        var banners: List<Banner> = emptyList(),
        var themes: List<ThemeClip> = emptyList()
) {
    /**
     * empty 를 외부에서 쓰기 위해 @JvmStatic 호출
     */
    companion object {
        @JvmStatic
        fun empty(): HomeTabModel {
            return HomeTabModel()
        }
    }
}
