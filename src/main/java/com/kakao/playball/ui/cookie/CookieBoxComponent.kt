/*
 * Dagger component for the cookie box screen; it uses the application component and
 * CookieBoxModule to inject the presenter and tracker into CookieBoxActivity.
 */
package com.kakao.playball.ui.cookie

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.component.ActivityComponent
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerActivity
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(CookieBoxModule::class))
interface CookieBoxComponent : ActivityComponent {

    fun inject(activity: CookieBoxActivity)

}
