package com.kakao.playball.ui.camera.setting.dialog

import f2.a.s.b

internal class OnFailureCallback(private val failed: b<Throwable>) : (Throwable) -> Unit {

    /**
     * Passes the error unchanged to failed via d.
     */
    override fun invoke(e: Throwable) {
        failed.d(e)
    }

}
