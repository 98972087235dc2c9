/*
 * Counts up toward a fixed duration in 100 ms steps on an IO coroutine, reporting each step and
 * the end to a Listener on the main thread. elapsed is kept across stopTimer and startTimer, so a
 * later start resumes from where the last one stopped.
 */
package com.kakao.tv.player.common

import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Timer
 *
 * @param duration 총 길이
 * @param listener [Listener]
 */
internal class Timer(
    private val duration: Long,
    private val listener: Listener
) : LifecycleObserver, CoroutineScope {

    private val context: CoroutineContext = Dispatchers.IO

    override val coroutineContext: CoroutineContext
        get() = context

    private var job: Job? = null

    private val tickInterval: Long = 100 // tick interval

    // playing 상태
    var running = false

    private var elapsed: Long = 0

    /**
     * 시작
     */
    fun startTimer() {
        // Cancelling first keeps only one counting loop alive, so ticks never double up.
        job?.cancel()
        job = launch {
            if (elapsed < duration) {
                do {
                    // Elapsed moves in whole steps and can pass duration: with duration 250, ticks
                    // report 100, 200 and then 300.
                    delay(tickInterval)

                    elapsed += tickInterval
                    withContext(Dispatchers.Main) { listener.onTick(elapsed, duration) }
                } while(elapsed < duration)
            }

            // Reached right away if elapsed already meets duration, otherwise after the loop ends;
            // a cancelled job stops at a suspension point and never calls onFinished.
            running = false

            withContext(Dispatchers.Main) { listener.onFinished() }
        }
    }

    /**
     * 중지
     */
    fun stopTimer() {
        job?.cancel()
        running = false
    }

    internal interface Listener {
        /**
         * 시간이 달라짐
         *
         * @param elapsed 지난 시간
         * @param duration 총 길이
         */
        fun onTick(elapsed: Long, duration: Long)

        /**
         * 타이머 종료
         */
        fun onFinished()
    }

}
