package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class NotifyItemChanged(private val position: Int, private val focus: Boolean) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.binding.recyclerView.apply {
            adapter?.notifyItemChanged(position)
            // Scrolls to the changed row when focus is requested so the update is brought into view.
            if (focus) scrollToPosition(position)
        }
    }
}
