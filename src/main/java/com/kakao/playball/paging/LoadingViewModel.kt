/*
 * Shares paging load state between a data source and the adapter through three LiveData values
 * plus a plain error field. The setters use postValue, so they can be called from any thread, and
 * observers get the value later on the main thread. Several quick posts may collapse into the last
 * one.
 */
package com.kakao.playball.paging

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LoadingViewModel {
    private val hasMore: MutableLiveData<Boolean> = MutableLiveData()
    private val showFooterLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val networkState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Not LiveData, so setting it notifies no observer.
     */
    var error: Throwable? = null

    fun observeShowFooterLoading(owner: LifecycleOwner, observer: Observer<Boolean>) {
        showFooterLoading.observe(owner, observer)
    }

    fun observeHasMore(owner: LifecycleOwner, observer: Observer<Boolean>) {
        hasMore.observe(owner, observer)
    }
    fun observeNetworkState(owner: LifecycleOwner, observer: Observer<Int>) {
        networkState.observe(owner, observer)
    }

    fun setShowFooterLoading(showFooterLoading: Boolean) {
        this.showFooterLoading.postValue(showFooterLoading)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore.postValue(hasMore)
    }
    fun setNetworkState(networkState: Int) {
        this.networkState.postValue(networkState)
    }
}
