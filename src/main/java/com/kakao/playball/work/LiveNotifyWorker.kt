/*
 * A worker that fetches red-dot data and decides two things: whether a live notification is due
 * now, and how many seconds remain until the next boundary of the live. It returns these as output
 * keys notify, videoId and retryTime. Any exception is logged and turns into failure.
 */
package com.kakao.playball.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.kakao.playball.domain.usecase.schiele.RedDotUseCase
import log.Logger
import pref.TemporaryPref
import util.DateFormatter

class LiveNotifyWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val redDotUseCase: RedDotUseCase,
    private val temporaryPref: TemporaryPref
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            return execute()
        } catch (e: Exception) {
            Logger.e(e.message)
            return Result.failure()
        }
    }

    private suspend fun execute(): Result {

        val redDot = redDotUseCase.execute(Unit)
        // A missing video item maps to -1, which differs from the preference default of 0.
        val videoId = redDot.videoItem?.videoId ?: -1L

        // 이미 Notify를 띄웠던 Live이면 무시한다.
        val latestLiveId = temporaryPref.preference("PREF_LATEST_LIVE_NOTIFY_ID", 0L).get()
        // The stored id is only read here; this worker never writes it.
        if (latestLiveId == videoId) {
            return emptyResult()
        }

        // A missing start or end time, or one that cannot be parsed, ends the work as a success
        // that carries the empty result.
        val startDateTime = redDot.startDateTime ?: return emptyResult()
        val endDateTime = redDot.endDateTime ?: return emptyResult()

        val format = DateFormatter.create()
        val startDate = format.parse(startDateTime)
        val endDate = format.parse(endDateTime)
        if (startDate == null || endDate == null) return emptyResult()

        val startTime = startDate.time
        val endTime = endDate.time
        val now = System.currentTimeMillis()

        // Notify 전송 여부 판별
        val isNotify = startTime <= now && now <= endTime

        //  워커 다음 동작 기준 시간
        var retry = when {
            // The wait is given in seconds. For example, with start 90,500 ms away, 90 is
            // returned; when now equals startTime, this branch matches first and gives 0.
            now in (0L..startTime) -> (startTime - now) / 1_000 // 워커 다음 동작 시간 : 라이브 시작 시간
            // After endTime neither range matches, so retry is -1.
            now in (startTime..endTime) -> (endTime - now) / 1_000 // 워커 다음 동작 시간 : 라이브 종료 시간
            else -> -1L
        }

        Logger.d("isNotify : $isNotify, retry : $retry")

        val data: Data = workDataOf(
            "notify" to isNotify,
            "videoId" to videoId,
            "retryTime" to retry
        )

        return Result.success(data)
    }

    /**
     * The result means no notification, no video and no retry, and is still reported as success.
     */
    private fun emptyResult(): Result {
        return Result.success(
            workDataOf(
                "notify" to false,
                "videoId" to -1L,
                "retryTime" to -1L
            )
        )
    }
}
