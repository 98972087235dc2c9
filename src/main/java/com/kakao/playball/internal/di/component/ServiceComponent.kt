/*
 * Dagger component built only from ServiceModule and scoped PerService; it declares no getters or
 * inject methods.
 */
package com.kakao.playball.internal.di.component

import com.kakao.playball.internal.di.annotation.PerService
import com.kakao.playball.internal.di.module.base.ServiceModule
import dagger.Component

@PerService
@Component(
    modules = arrayOf(
        ServiceModule::class
    )
)
interface ServiceComponent {
}
