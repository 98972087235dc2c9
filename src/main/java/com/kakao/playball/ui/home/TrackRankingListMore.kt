/*
 * An action that logs a click at index through HomeFragment.trackClick, under the slot,
 * video_ranking_list_slot, more path.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class TrackRankingListMore(private val index: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.trackClick("영상랭킹리스트_더보기", arrayOf("slot", "video_ranking_list_slot", "more"), index)
    }
}
