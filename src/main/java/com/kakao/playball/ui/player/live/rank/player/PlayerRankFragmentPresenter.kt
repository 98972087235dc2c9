/*
 * Declares the presenter contract for the player rank fragment, with one loading entry point.
 */
package com.kakao.playball.ui.player.live.rank.player

import com.kakao.playball.mvp.presenter.FragmentPresenter

abstract class PlayerRankFragmentPresenter : FragmentPresenter<PlayerRankFragmentView>() {
    abstract fun loadFirst()
}
