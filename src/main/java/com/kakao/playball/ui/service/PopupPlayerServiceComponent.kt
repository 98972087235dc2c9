/*
 * This Dagger component, scoped @PerService, combines the bindings ApplicationComponent exposes
 * with PopupPlayerServiceModule to inject a PopupPlayerService's dependencies.
 */
package com.kakao.playball.ui.service

import com.kakao.playball.internal.di.annotation.PerService
import com.kakao.playball.internal.di.component.ApplicationComponent
import com.kakao.playball.internal.di.component.ServiceComponent

import dagger.Component

@PerService
@Component(dependencies = [(ApplicationComponent::class)], modules = [(PopupPlayerServiceModule::class)])
interface PopupPlayerServiceComponent : ServiceComponent {
    fun inject(popupPlayerService: PopupPlayerService)
}
