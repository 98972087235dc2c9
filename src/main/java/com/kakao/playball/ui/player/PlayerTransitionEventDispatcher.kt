/*
 * Fans transition-start events out to registered listeners while enabled is true. Each listener is
 * wrapped in a LifecycleListener that starts observing its lifecycle when constructed and, on
 * ON_DESTROY, stops observing and drops itself from the dispatcher's set.
 */
package com.kakao.playball.ui.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import playerstate.PlayerState

class PlayerTransitionEventDispatcher {
    /**
     * Callers add entries themselves; constructing a LifecycleListener only registers it with its
     * lifecycle, not with this set.
     */
    val listeners = mutableSetOf<LifecycleListener>()

    var enabled = true

    fun dispatchTransitionStart(start: PlayerState, end: PlayerState?) {
        if (!enabled) {
            return
        }

        // Only the start event is fanned out here; the end and cancel overrides below just forward
        // to the wrapped listener when called directly.
        listeners.forEach { it.listener.onTransitionStart(start, end) }
    }

    inner class LifecycleListener(
        val lifecycle: Lifecycle,
        val listener: PlayerTransitionListener) : LifecycleEventObserver, PlayerTransitionListener {
        init {
            lifecycle.addObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this)
                listeners.remove(this)
            }
        }

        override fun onTransitionEnd(start: PlayerState?, end: PlayerState?) {
            this.listener.onTransitionEnd(start, end)
        }

        override fun onTransitionCancel(start: PlayerState?) {
            this.listener.onTransitionCancel(start)
        }

        override fun onTransitionStart(start: PlayerState?, end: PlayerState?) {
            this.listener.onTransitionStart(start, end)
        }
    }
}
