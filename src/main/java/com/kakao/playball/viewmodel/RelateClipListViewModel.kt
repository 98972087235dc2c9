/*
 * Keeps the related clip list, a scroll position and an auto-play flag for screens to observe.
 * Auto-play lives in a plain field mirrored in LiveData, seeded from settings at construction and
 * saved back on each toggle.
 */
package com.kakao.playball.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.preferences.SettingPref
import kotlin.jvm.JvmField

class RelateClipListViewModel(@JvmField val settingPref: SettingPref) : ViewModel() {

    @JvmField
    val relateClipLinks = MutableLiveData<List<ClipLink>>()
    @JvmField
    val autoPlayLiveData = MutableLiveData<Boolean>()

    @JvmField
    var autoPlay: Boolean
    @JvmField
    val scrollPosition = MutableLiveData<Int>()

    init {
        // When the preference accessor returns null, or no value comes back, auto-play starts as
        // true.
        autoPlay = settingPref.relateClipAutoPlay()?.getOr(true) ?: true
        autoPlayLiveData.value = autoPlay
    }

    fun getRelateClipLink(): LiveData<List<ClipLink>> {
        return relateClipLinks
    }

    fun getSettingPref(): SettingPref {
        return settingPref
    }

    fun observeScrollPosition(owner: LifecycleOwner, observer: Observer<Int>) {
        scrollPosition.observe(owner, observer)
    }

    fun observeAutoPlay(owner: LifecycleOwner, observer: Observer<Boolean>) {
        autoPlayLiveData.observe(owner, observer)
    }

    fun setValue(value: List<ClipLink>?) {
        relateClipLinks.value = value
    }

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun setScrollPosition(position: Int) {
        this.scrollPosition.value = position
    }

    /**
     * The field is updated first so that the LiveData and the saved preference both get the new
     * value; the save is skipped when the preference is null.
     */
    fun toggleAutoPlay() {
        autoPlay = !isAutoPlay()
        autoPlayLiveData.value = autoPlay
        settingPref.relateClipAutoPlay()?.put(autoPlay)
    }
}
