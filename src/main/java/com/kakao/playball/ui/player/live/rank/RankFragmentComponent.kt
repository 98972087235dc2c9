/*
 * Fragment-scoped Dagger component that takes bindings from the application component and
 * RankFragmentModule and injects the rank screen together with its fan and player rank fragments.
 */
package com.kakao.playball.ui.player.live.rank

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.FragmentComponent
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragment
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragment

import dagger.Component

@PerFragment
@Component(dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(RankFragmentModule::class))
interface RankFragmentComponent: FragmentComponent {
    fun inject(rankFragment: RankFragment)
    fun inject(fanRankFragment: FanRankFragment)
    fun inject(playerRankFragment: PlayerRankFragment)
}
