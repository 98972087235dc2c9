/*
 * Exposes one Boolean LiveData badge flag, with no default set, for screens to share.
 */
package com.kakao.playball.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.jvm.JvmField

class HomeBadgeViewModel : ViewModel() {
    @JvmField
    val myNewBadge = MutableLiveData<Boolean>()

    fun getMyNewBadge(): MutableLiveData<Boolean> {
        return myNewBadge
    }
}
