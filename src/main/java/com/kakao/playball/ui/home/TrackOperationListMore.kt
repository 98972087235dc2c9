/*
 * An action that logs a click at index through HomeFragment.trackClick, under the slot,
 * video_copy_list_slot, more path.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class TrackOperationListMore(private val index: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.trackClick("영상운영리스트_더보기", arrayOf("slot", "video_copy_list_slot", "more"), index)
    }
}
