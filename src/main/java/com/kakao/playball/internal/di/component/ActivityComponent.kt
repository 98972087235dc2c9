/*
 * Dagger component built only from ActivityModule and scoped PerActivity; it declares no getters
 * or inject methods.
 */
package com.kakao.playball.internal.di.component

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.module.base.ActivityModule
import dagger.Component

@PerActivity
@Component(
    modules = arrayOf(
        ActivityModule::class
    )
)
interface ActivityComponent {
}
