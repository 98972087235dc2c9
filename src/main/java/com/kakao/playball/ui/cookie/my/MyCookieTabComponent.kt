/*
 * Dagger component that injects MyCookieTabFragment, building it from MyCookieTabModule plus
 * whatever ApplicationComponent exposes.
 */
package com.kakao.playball.ui.cookie.my

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerFragment
@Component(
    dependencies = arrayOf(ApplicationComponent::class),
    modules = arrayOf(MyCookieTabModule::class))
interface MyCookieTabComponent {
    /**
     * Field injection fills only the fragment passed here.
     */
    fun inject(fragment: MyCookieTabFragment)
}
