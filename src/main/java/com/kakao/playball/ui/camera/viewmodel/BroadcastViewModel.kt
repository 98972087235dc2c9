/*
 * Holds the data a broadcast camera screen observes: category and channel lists plus a controller
 * top height, each published through its own LiveData so observers see the latest value.
 */
package com.kakao.playball.ui.camera.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.kakao.playball.domain.model.cast.Category
import com.kakao.playball.domain.model.channel.Channel

class BroadcastViewModel : ViewModel() {

    @JvmField
    val categoryLiveData = MutableLiveData<List<Category>>()

    @JvmField
    val channelLiveData = MutableLiveData<List<Channel>>()

    @JvmField
    val controllerTopHeightLiveData = MutableLiveData<Int>()

    /**
     * Null is stored as is, so observers must handle a null list. LiveData value assignment must
     * run on the main thread.
     */
    fun setCategoryList(categories: List<Category>?) {
        categoryLiveData.value = categories
    }

    fun setChannelList(channels: List<Channel>?) {
        channelLiveData.value = channels
    }

    fun setControllerTopHeight(height: Int) {
        controllerTopHeightLiveData.value = height
    }

}
