/*
 * Fetches a business channel by id through the channel API and hands the result or error to RxJava
 * consumers. A CoroutineBuilder wraps the API call, and the two callback adapters turn the
 * consumers into Kotlin function types. The request then runs in a coroutine launched on the
 * caller's scope.
 */
package com.kakao.playball.ui.camera.setting.dialog

import androidx.lifecycle.LiveData

import com.kakao.playball.domain.model.cast.biz.BizChannel
import com.kakao.playball.domain.model.channel.ViolationCode
import com.kakao.playball.network.api.v1.ChannelApi

import io.reactivex.functions.Consumer

import app.request.CoroutineViewModel
import app.request.CoroutineBuilder
import app.request.executeRequest
import g.a.b.recycler.lifecycle.WrappedLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BroadcastSettingViewModel(val channelApi: ChannelApi) : CoroutineViewModel() {

    @JvmField
    val mutableViolationCode = WrappedLiveData<ViolationCode>()
    val violationCode: LiveData<ViolationCode>
        get() = mutableViolationCode


    /**
     * The launched job belongs to the caller's scope, not to this view model.
     */
    fun getBizChannel(coroutineScope: CoroutineScope, channelId: Long, success: Consumer<BizChannel>, failed: Consumer<Throwable>) {

        val request = CoroutineBuilder<BizChannel> {
            channelApi.getBizChannel(channelId)
        }
        request.setOnSuccess(OnSuccessCallback(success))
        request.setOnError(OnFailureCallback(failed))
        coroutineScope.launch { executeRequest(request) }

    }

}
