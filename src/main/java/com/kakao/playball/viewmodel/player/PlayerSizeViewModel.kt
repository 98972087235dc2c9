/*
 * Holds player size state as LiveData: a size state code, a fullscreen flag, an x/y scale, a
 * minimize rate and the video aspect ratio. Setters store values as given, while getters and
 * observe methods supply defaults when nothing has been set. Each observe method seeds a null
 * value with its default before registering.
 */
package com.kakao.playball.viewmodel.player

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.jvm.JvmField

/**
 * Player 크기 오브젝트 상태 view model
 */
class PlayerSizeViewModel : ViewModel() {

    @JvmField
    val sizeState = MutableLiveData<Int>()

    @JvmField
    val isFullscreen = MutableLiveData<Boolean>()

    @JvmField
    val scale = MutableLiveData<ScaleData>()

    @JvmField
    val minimizeRate = MutableLiveData<Float>()

    @JvmField
    val videoAspectRatio = MutableLiveData<Float>()

    fun setSizeState(state: Int) {
        sizeState.value = state
    }

    fun setFullscreen(isFullscreen: Boolean) {
        this.isFullscreen.value = isFullscreen
    }

    fun setScale(scaleData: ScaleData) {
        scale.value = scaleData
    }

    fun setVideoAspectRatio(ratio: Float) {
        videoAspectRatio.value = ratio
    }

    fun setMinimizeRate(rate: Float) {
        minimizeRate.value = rate
    }

    fun getSizeState(): Int {
        // An unset state reads as 1, the same value that observeSizeState seeds.
        return sizeState.value ?: 1
    }

    fun isFullscreen(): Boolean {
        return isFullscreen.value ?: false
    }

    fun isMinimized(): Boolean {
        // A null state is not 4, so an unset player is never reported as minimized.
        return sizeState.value == 4
    }

    fun observeSizeState(owner: LifecycleOwner, observer: Observer<Int>) {
        if (sizeState.value == null) {
            sizeState.value = 1
        }
        sizeState.observe(owner, observer)
    }

    fun observeFullscreen(owner: LifecycleOwner, observer: Observer<Boolean>) {
        if (isFullscreen.value == null) {
            isFullscreen.value = false
        }
        isFullscreen.observe(owner, observer)
    }

    fun observeScale(owner: LifecycleOwner, observer: Observer<ScaleData>) {
        if (scale.value == null) {
            // Defaults to 1 on both axes.
            scale.value = ScaleData(1f, 1f)
        }
        scale.observe(owner, observer)
    }

    fun observeMinimizeRate(owner: LifecycleOwner, observer: Observer<Float>) {
        if (minimizeRate.value == null) {
            // The minimize rate defaults to 1 when unset.
            minimizeRate.value = 1f
        }
        minimizeRate.observe(owner, observer)
    }

    fun observeVideoAspectRatio(owner: LifecycleOwner, observer: Observer<Float>) {
        if (videoAspectRatio.value == null) {
            // Seeds 16:9, about 1.778, when no ratio has been set.
            videoAspectRatio.value = DEFAULT_ASPECT_RATIO
        }
        videoAspectRatio.observe(owner, observer)
    }

    /**
     * Horizontal and vertical scale factors passed together as one value.
     */
    data class ScaleData(val x: Float, val y: Float)

    companion object {
        const val DEFAULT_ASPECT_RATIO = 16f / 9f // 일반적인 경우
    }
}
