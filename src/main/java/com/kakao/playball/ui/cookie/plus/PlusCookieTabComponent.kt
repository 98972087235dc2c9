/*
 * Fragment-scoped Dagger component that takes bindings from ApplicationComponent and
 * PlusCookieTabModule to inject PlusCookieTabFragment.
 */
package com.kakao.playball.ui.cookie.plus

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.FragmentComponent

import dagger.Component

@PerFragment
@Component(
        dependencies = arrayOf(ApplicationComponent::class),
        modules = arrayOf(PlusCookieTabModule::class))
interface PlusCookieTabComponent : FragmentComponent {

    fun inject(fragment: PlusCookieTabFragment)
}
