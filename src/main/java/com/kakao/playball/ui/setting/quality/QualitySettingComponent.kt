/*
 * Dagger component, scoped per fragment, that injects QualitySettingFragment using only
 * ApplicationComponent bindings, with no module of its own, and also exposes what
 * FragmentComponent declares.
 */
package com.kakao.playball.ui.setting.quality

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.FragmentComponent

import dagger.Component

@PerFragment
@Component(dependencies = arrayOf(ApplicationComponent::class))
interface QualitySettingComponent : FragmentComponent {
    fun inject(fragment: QualitySettingFragment)
}
