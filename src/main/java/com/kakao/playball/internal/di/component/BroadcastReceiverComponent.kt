/*
 * Dagger component built only from BroadcastReceiverModule and scoped PerBroadcastReceiver; it
 * declares no getters or inject methods.
 */
package com.kakao.playball.internal.di.component

import com.kakao.playball.internal.di.annotation.PerBroadcastReceiver
import com.kakao.playball.internal.di.module.base.BroadcastReceiverModule
import dagger.Component

@PerBroadcastReceiver
@Component(
    modules = arrayOf(
        BroadcastReceiverModule::class
    )
)
interface BroadcastReceiverComponent {
}
