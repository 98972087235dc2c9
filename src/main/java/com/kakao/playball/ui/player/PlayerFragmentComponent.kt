/*
 * Dagger component scoped per fragment that takes bindings from ApplicationComponent plus
 * PlayerFragmentModule and injects them into a PlayerFragment.
 */
package com.kakao.playball.ui.player

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerFragment
@Component(
        dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(PlayerFragmentModule::class)
)
interface PlayerFragmentComponent {
    fun inject(fragment: PlayerFragment)
}
