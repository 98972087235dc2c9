/*
 * Executes a prepared request inside the caller's coroutine and decodes a successful body with
 * Gson into HttpResponse. The result is handed to onSuccess on the main dispatcher.
 */
package app.katz.provider

import app.http.request.HttpRequest
import app.network.response.HttpResponse
import app.player.util.JsonConverter
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.access.HttpProvider

suspend fun HttpProvider.addPlusFriendChannels(
    httpRequest: HttpRequest,
    onSuccess: (HttpResponse) -> Unit,
    onError: (Throwable) -> Unit
) {
    try {
        val response = httpRequest.execute()
        if (response.isSuccessful()) {
            val httpResponse = JsonConverter.gson().fromJson(
                response.getBodyString(),
                HttpResponse::class.java
            )

            withContext(Dispatchers.Main) {
                onSuccess(httpResponse)
            }
            return
        }
        // A null error only writes a debug log, so onError is never called for that response.
        // Thrown exceptions, including Gson parse errors, reach onError through notifyError.
        val error = parseError(response)
        if (error != null) {
            notifyError(error, onError)
        } else {
            Logger.d("invoke unhandled error response $response")
        }
    } catch (e: Exception) {
        notifyError(e, onError)
    }
}
