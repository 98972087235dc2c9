/*
 * Holds a non-negative cookie count in LiveData for screens to read, set and observe; an unset
 * count reads as zero.
 */
package com.kakao.playball.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.jvm.JvmField

class CookieBoxViewModel : ViewModel() {
    @JvmField
    val acceptablePlusCookie = MutableLiveData<Int>()

    fun getAcceptablePlusCookie(): Int {
        return acceptablePlusCookie.value?:0
    }
    /**
     * Negative counts are stored as zero, so -3 becomes 0 while 5 stays 5.
     */
    fun setAcceptablePlusCookie(count: Int) {
        this.acceptablePlusCookie.value = if (count > 0) count else 0
    }
    fun observeAcceptablePlusCookie(owner: LifecycleOwner, observer: Observer<Int>) {
        this.acceptablePlusCookie.observe(owner,observer)
    }
}
