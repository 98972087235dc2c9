/*
 * A worker that sends the push token from its input data to the server, together with the stored
 * auth token. It saves the push token locally only after the call returns without throwing.
 */
package com.kakao.playball.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.kakao.playball.network.api.v1.KlimtPushApi
import log.Logger
import pref.TemporaryPref

class RegisterPushWork(
    context: Context,
    private val params: WorkerParameters,
    private val temporaryPref: TemporaryPref,
    private val pushApi: KlimtPushApi
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        // Push 노티피케이션을 위한 토큰 서버 저장
        val pushToken = params.inputData.getString("token") ?: return Result.failure()

        return try {
            val token = temporaryPref.getToken()
            val body = mutableMapOf("pushToken" to pushToken)
            val response = pushApi.putClient(token, body)
            response.toString()
            // If putClient throws, this line is skipped, so the saved push token stays unchanged.
            temporaryPref.pushTokenPreference().set(pushToken)
            Result.success()
        } catch (e: Exception) {
            Logger.logException(e)
            Result.failure()
        }
    }

}
