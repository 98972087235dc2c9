/*
 * Base rank presenter whose tracker event methods are no-ops until a subclass overrides them.
 */
package com.kakao.playball.ui.player.live.rank

import com.kakao.playball.mvp.presenter.FragmentPresenter

abstract class RankFragmentPresenter: FragmentPresenter<RankFragmentView>() {
    open fun sendTrackerEvent(eventName: String) {}
    open fun sendTrackerEvent(eventName: String, values: Map<String, Any>) {}
}
