/*
 * Per-activity Dagger component that injects SplashActivity from ApplicationComponent bindings and
 * SplashActivityModule, and also extends ActivityComponent.
 */
package com.kakao.playball.ui.splash

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.component.ActivityComponent
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(SplashActivityModule::class))
interface SplashActivityComponent : ActivityComponent {
    fun inject(activity: SplashActivity)
}
