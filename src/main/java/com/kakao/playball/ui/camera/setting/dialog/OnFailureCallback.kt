/*
 * Adapts an RxJava Throwable Consumer to a Kotlin function type, forwarding each error.
 */
package com.kakao.playball.ui.camera.setting.dialog

import io.reactivex.functions.Consumer

internal class OnFailureCallback(private val failed: Consumer<Throwable>) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        failed.accept(e)
    }

}
