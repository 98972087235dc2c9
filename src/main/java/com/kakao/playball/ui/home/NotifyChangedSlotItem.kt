/*
 * An action that redraws one row of a HomeFragment's slot adapter; on any other LifecycleOwner the
 * cast throws ClassCastException.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class NotifyChangedSlotItem(private val position: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.slotController.adapter.notifyItemChanged(position)
    }
}
