/*
 * An action that logs a channel-slot click at index through HomeFragment.trackClick, under the
 * slot, channel_slot, play path.
 */
package com.kakao.playball.ui.home

import androidx.lifecycle.LifecycleOwner
import bg.Action
import he.HomeFragment

class TrackChannelPlayVideo(private val index: Int) : Action {
    override suspend fun run(target: LifecycleOwner) {
        target as HomeFragment
        target.trackClick("채널슬롯_영상재생", arrayOf("slot", "channel_slot", "play"), index)
    }
}
