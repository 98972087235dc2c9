/*
 * Dagger component for the transparent splash screen, built from its activity module on top of
 * ApplicationComponent, scoped per activity, and injecting SplashTransparentActivity.
 */
package com.kakao.playball.ui.splash.transparent

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.component.ActivityComponent
import com.kakao.playball.internal.di.component.ApplicationComponent
import dagger.Component

@PerActivity
@Component(modules = [SplashTransparentActivityModule::class], dependencies = [ApplicationComponent::class])
interface SplashTransparentActivityComponent : ActivityComponent {
    fun inject(splashTransparentActivity: SplashTransparentActivity)
}
