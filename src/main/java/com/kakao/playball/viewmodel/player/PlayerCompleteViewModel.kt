/*
 * Holds the UI state shown when playback completes: the related clip list, whether a play image
 * exists, and a completed flag. The completed flag is kept twice, as a plain field that
 * setCompletedInternal changes silently and as LiveData that setCompleted updates together with
 * the field, so the two can differ. Each observe method seeds a null LiveData with an empty or
 * false default before registering, so observers receive a value once the owner is active.
 */
package com.kakao.playball.viewmodel.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.common.collect.Lists
import com.kakao.playball.domain.model.clip.ClipLink
import kotlin.jvm.JvmField

/**
 * 관련 동영상 ui 상태 view model
 */
class PlayerCompleteViewModel : ViewModel() {

    @JvmField
    val isCompletedView = MutableLiveData<Boolean>()

    @JvmField
    val videoList = MutableLiveData<List<ClipLink>>()

    @JvmField
    val hasImage = MutableLiveData<Boolean>()

    @JvmField
    var isCompletedInternal = false

    fun setVideoList(inputVideoList: List<ClipLink>) {
        videoList.value = inputVideoList
    }

    fun setHasImage(hasPlayImage: Boolean) {
        hasImage.value = hasPlayImage
    }

    fun setCompleted(isCompleted: Boolean) {
        this.isCompletedInternal = isCompleted
        isCompletedView.value = isCompleted
    }

    fun setCompletedInternal(isCompleted: Boolean) {
        this.isCompletedInternal = isCompleted
    }

    fun isCompletedInternal(): Boolean {
        return isCompletedInternal
    }

    fun isCompletedView(): Boolean {
        return isCompletedView.value ?: false
    }

    fun observeVideoList(owner: LifecycleOwner, observer: Observer<List<ClipLink>>) {
        if (videoList.value == null) {
            videoList.value = Lists.newArrayList()
        }
        videoList.observe(owner, observer)
    }

    fun observeCompletedView(owner: LifecycleOwner, observer: Observer<Boolean>) {
        if (isCompletedView.value == null) {
            isCompletedView.value = false
        }
        isCompletedView.observe(owner, observer)
    }

    fun observeHasImage(owner: LifecycleOwner, observer: Observer<Boolean>) {
        if (hasImage.value == null) {
            hasImage.value = false
        }
        hasImage.observe(owner, observer)
    }

    /**
     * Resets to an empty list and not completed, clearing both the field and the observed flag.
     */
    fun clear() {
        videoList.value = Lists.newArrayList()
        setCompleted(false)
    }
}
