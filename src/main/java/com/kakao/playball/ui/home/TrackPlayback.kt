/*
 * An action that logs a click at index through HomeFragment.trackClick, under the slot,
 * currentviewing_slot path.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class TrackPlayback(private val index: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.trackClick("시청중영상 슬롯", arrayOf("slot", "currentviewing_slot"), index)
    }
}
