/*
 * Per-fragment Dagger component that fills ShareFragment's fields from ApplicationComponent
 * bindings plus ShareFragmentModule.
 */
package com.kakao.playball.ui.share

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerFragment
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(ShareFragmentModule::class))
interface ShareFragmentComponent {
    fun inject(shareFragment: ShareFragment)
}
