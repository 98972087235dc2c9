/*
 * Holds a pending next clip and, if related-clip auto-play is on, runs a cancellable countdown
 * that publishes elapsed milliseconds before pushing the clip onto the link queue. Callers set
 * _currentLink and then start the timer. Stopping or resetting cancels the single timerJob and
 * clears the running flag, and a successful emit stops it too.
 */
package app.nextvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.SettingPrefs
import com.kakao.playball.domain.model.clip.ClipLink
import g.a.b.recycler.lifecycle.WrappedLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NextVideoViewModel(
    private val coroutineScope: CoroutineScope,
    private val settingPref: SettingPrefs,
) {
    internal val _currentLink = MutableLiveData<ClipLink?>(null)
    val currentLinkLive: LiveData<ClipLink?>
        get() = _currentLink
    private val _timerRunning = MutableLiveData<Boolean>()
    val timerRunningLive: LiveData<Boolean>
        get() = _timerRunning
    private val _progress = MutableLiveData<Int>(0)
    val progressLive: LiveData<Int>
        get() = _progress
    private val _linkQueue = WrappedLiveData<ClipLink>()
    val linkQueueLive: LiveData<ClipLink>
        get() = _linkQueue

    /**
     * Only one countdown exists at a time, because each new start cancels the previous job.
     */
    private var timerJob : Job? = null

    fun reset() {
        timerJob?.cancel()
        timerJob = null

        _currentLink.value = null
        _timerRunning.value = false
    }

    fun emitCurrentLink() {
        val currentLink = _currentLink.value
        // With no pending clip, nothing is queued and a running timer is left as it is.
        if(currentLink == null) return
        _linkQueue.setValue(currentLink)
        stopTimer()
    }

    fun startNextVideoTimer() {
        val autoPlayEnabled = settingPref.relateClipAutoPlay().get()
        // If either condition fails, false is published and no countdown starts, so any earlier
        // job is left untouched.
        val timerRunning = autoPlayEnabled && _currentLink.value != null
        _timerRunning.value = timerRunning
        if (!timerRunning) return
        // 100 steps of 50 ms each, progress counted in milliseconds up to 5000
        timerJob?.cancel()
        timerJob = coroutineScope.launch {
            repeat(100) {
                // it runs from 0 to 99, so the last step publishes 4950, and the assignment after
                // the loop raises it to the full 5000.
                _progress.value = it * 50
                delay(50)
            }
            _progress.value = 5000
            emitCurrentLink()
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        _timerRunning.value = false
    }
}
