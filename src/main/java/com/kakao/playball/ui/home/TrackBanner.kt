/*
 * An action that logs a banner click at index through HomeFragment.trackClick, under the slot,
 * banner_slot path.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class TrackBanner(private val index: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.trackClick("내부배너", arrayOf("slot", "banner_slot"), index)
    }
}
