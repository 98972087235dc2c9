package com.kakao.playball.ui.camera.setting.dialog

import com.kakao.playball.domain.model.cast.biz.BizChannel

import f2.a.s.b

internal class OnSuccessCallback(private val success: b<BizChannel>) : (BizChannel) -> Unit {

    /**
     * Passes the fetched channel unchanged to success via d.
     */
    override fun invoke(channel: BizChannel) {
        success.d(channel)
    }

}
