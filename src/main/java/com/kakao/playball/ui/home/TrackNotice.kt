package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

/**
 * An action that logs a notice-slot toggle at index through HomeFragment.trackClick.
 */
class TrackNotice(private val index: Int, private val isExtended: Boolean) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        // isExtended chooses both the label and the last path segment: more when true, less when
        // false.
        if (isExtended) {
            target.trackClick("공지사항_펼치기", arrayOf("slot", "notice_slot", "more"), index)
        } else {
            target.trackClick("공지사항_접기", arrayOf("slot", "notice_slot", "less"), index)
        }
    }
}
