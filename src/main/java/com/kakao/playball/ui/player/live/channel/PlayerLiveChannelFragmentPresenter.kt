/*
 * Declares the contract for a live channel screen presenter. It exposes the shared player state
 * view model, tracking, unsubscribing, first clip loading and a display title. It also builds an
 * auto-load scroller from a load predicate and scheduler. Implementations receive PDInfoView
 * callbacks through the listener interface.
 */
package com.kakao.playball.ui.player.live.channel

import com.kakao.playball.base.scroller.LiveChannelDetailAutoLoadScroller
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate
import com.kakao.playball.mvp.presenter.FragmentPresenter
import com.kakao.playball.ui.chat.widget.PDInfoView
import com.kakao.playball.viewmodel.player.PlayerStateViewModel

import io.reactivex.Scheduler

abstract class PlayerLiveChannelFragmentPresenter : FragmentPresenter<PlayerLiveChannelFragmentView>(), PDInfoView.OnPDInfoViewListener {
    abstract val playerStateViewModel: PlayerStateViewModel
    abstract fun sendTrackingEvent(eventName: String, eventAttr: Map<String, Any>?)
    abstract fun onDeleteSubscribe()
    abstract fun loadClipLinksFirst()
    abstract fun getAutoLoadScroller(loadPredicate: LinearLayoutManagerLoadPredicate, scheduler: Scheduler): LiveChannelDetailAutoLoadScroller
    abstract fun getLiveDisplayTitle(): String
}
