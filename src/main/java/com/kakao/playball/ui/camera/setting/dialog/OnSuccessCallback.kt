/*
 * Adapts an RxJava BizChannel Consumer to a Kotlin function type, passing each received channel to
 * accept.
 */
package com.kakao.playball.ui.camera.setting.dialog

import com.kakao.playball.domain.model.cast.biz.BizChannel

import io.reactivex.functions.Consumer

internal class OnSuccessCallback(private val success: Consumer<BizChannel>) : (BizChannel) -> Unit {

    override fun invoke(channel: BizChannel) {
        success.accept(channel)
    }

}
