/*
 * Holds a rating overlay's display state and Rating as LiveData and runs its countdown on the main
 * thread. Controller visibility drives it: onShow resumes the countdown and shows the overlay when
 * time remains, and onHide stops it and hides, keeping the remaining time. When the countdown
 * reaches zero the state becomes DISAPPEAR. onReset and cancelTimer zero the time and hide.
 */
package app.player.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.controller.ControllerVisibilityListener
import app.player.util.PlayerUtilsKt
import com.kakao.tv.player.model.rating.Rating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RatingViewModel : ViewModelBase(),
    ControllerVisibilityListener {

    enum class ViewState {
        SHOW,
        DISAPPEAR,
        HIDE
    }

    var ended = false
    var paused = false
    var dismissed = false
    var timerJob: Job? = null
    var remainingMillis = 0L

    /**
     * Uses the Main dispatcher, so the LiveData value set inside the countdown is assigned on the
     * main thread, as setValue requires.
     */
    val viewModelScope = CoroutineScope(Dispatchers.Main)

    val mutableViewState: MutableLiveData<ViewState> = MutableLiveData<ViewState>().apply {
        PlayerUtilsKt.setLiveDataValue(this, ViewState.HIDE)
    }
    val viewState: LiveData<ViewState> = mutableViewState

    val mutableRating = MutableLiveData<Rating?>()
    val rating: LiveData<Rating?> = mutableRating

    override fun onShow() {
        paused = false
        if (remainingMillis > 0L) {
            startTimer()
            mutableViewState.value = ViewState.SHOW
        }
    }

    override fun onHide() {
        paused = true
        // Only a held job counts as running; remainingMillis is left unchanged, so the next onShow
        // continues from it.
        if (isTimerRunning()) {
            timerJob?.cancel()
            timerJob = null
            mutableViewState.value = ViewState.HIDE
        }
    }

    override fun onReset() {
        ended = false
        paused = false
        dismissed = false
        timerJob?.cancel()
        timerJob = null
        remainingMillis = 0L
        mutableViewState.value = ViewState.HIDE
        mutableRating.value = null
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        viewState.removeObservers(lifecycleOwner)
        rating.removeObservers(lifecycleOwner)
    }

    fun isTimerRunning() = timerJob != null

    fun startTimer() {
        // Cancelling first leaves only one loop lowering remainingMillis; e.g. 250 ms runs 3 ticks
        // (150, 50, -50), then clamps to 0.
        timerJob?.cancel()
        // Counts the remaining time down in 100 ms steps, then lets the rating disappear
        timerJob = viewModelScope.launch {
            while (remainingMillis > 0L) {
                delay(100L)
                remainingMillis -= 100L
            }
            remainingMillis = 0L
            mutableViewState.value = ViewState.DISAPPEAR
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
        remainingMillis = 0L
        mutableViewState.value = ViewState.HIDE
    }

}
