/*
 * Dagger component built only from FragmentModule and marked Singleton; it declares no getters or
 * inject methods.
 */
package com.kakao.playball.internal.di.component

import com.kakao.playball.internal.di.module.base.FragmentModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = arrayOf(
        FragmentModule::class
    )
)
interface FragmentComponent {
}
