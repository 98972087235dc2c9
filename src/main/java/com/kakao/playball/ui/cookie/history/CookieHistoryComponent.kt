/*
 * Dagger component, scoped per fragment, that combines the application component's bindings with
 * CookieHistoryModule to inject CookieHistoryTabFragment.
 */
package com.kakao.playball.ui.cookie.history

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.FragmentComponent

import dagger.Component

@PerFragment
@Component(dependencies = [
    ApplicationComponent::class],
    modules = [CookieHistoryModule::class])
interface CookieHistoryComponent : FragmentComponent {
    fun inject(fragment: CookieHistoryTabFragment)
}
