/*
 * Dagger component, scoped per view, that fills one PopupPlayerView's fields from
 * ApplicationComponent bindings and PopupPlayerViewModule.
 */
package com.kakao.playball.ui.service.widget

import com.kakao.playball.internal.di.annotation.PerView
import com.kakao.playball.internal.di.component.ApplicationComponent

import dagger.Component

@PerView
@Component(dependencies = arrayOf(ApplicationComponent::class), modules = arrayOf(PopupPlayerViewModule::class))
interface PopupPlayerViewComponent {
    fun inject(popupPlayerView: PopupPlayerView): Unit
}
