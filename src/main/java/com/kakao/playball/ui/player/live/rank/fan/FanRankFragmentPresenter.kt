/*
 * Fan rank presenter contract, where loadFirst starts the initial ranking load.
 */
package com.kakao.playball.ui.player.live.rank.fan

import com.kakao.playball.mvp.presenter.FragmentPresenter

abstract class FanRankFragmentPresenter : FragmentPresenter<FanRankFragmentView>() {
    abstract fun loadFirst()
}
