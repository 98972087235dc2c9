/*
 * Dagger component scoped per fragment that combines ApplicationComponent bindings with
 * PlayerLiveDetailFragmentModule and injects them into a PlayerLiveDetailFragment, also exposing
 * FragmentComponent's members.
 */
package com.kakao.playball.ui.player.live

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.FragmentComponent

import dagger.Component

@PerFragment
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(PlayerLiveDetailFragmentModule::class))
interface PlayerLiveDetailFragmentComponent : FragmentComponent {
    fun inject(playerLiveDetailFragment: PlayerLiveDetailFragment)
}
