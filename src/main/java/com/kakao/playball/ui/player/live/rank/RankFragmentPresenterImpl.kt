/*
 * Rank screen presenter whose only work is forwarding tracker events, with or without a value map,
 * to the injected Tracker. Every lifecycle callback is empty.
 */
package com.kakao.playball.ui.player.live.rank

import android.os.Bundle

import com.kakao.playball.tracking.Tracker

class RankFragmentPresenterImpl(val tracker: Tracker) : RankFragmentPresenter() {

    override fun onCreate() {

    }

    override fun onCreateView() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroyView() {

    }

    override fun onDestroy() {

    }

    override fun sendTrackerEvent(eventName: String) {
        tracker.event(eventName)
    }

    /**
     * Same as the single-argument form, but it also passes the event values through.
     */
    override fun sendTrackerEvent(eventName: String, values: Map<String, Any>) {
        tracker.event(eventName, values)
    }
}
