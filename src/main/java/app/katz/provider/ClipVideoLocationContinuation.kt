/*
 * Fetches a video location with one HTTP request, maps a successful body to KatzVideoLocation with
 * Gson and hands it to onSuccess, switching to the main dispatcher only for that callback. Error
 * responses the provider can parse, and any exception, go to onError through provider.notifyError.
 */
package app.katz.provider

import com.kakao.tv.player.model.katz.KatzVideoLocation
import network.access.HttpProvider
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipVideoLocationContinuation(
    private val provider: HttpProvider,
    private val request: HttpRequest,
    private val onSuccess: (KatzVideoLocation?) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun invokeSuspend() {
        try {
            val response = request.execute()
            if (response.isSuccessful) {
                val payload: KatzVideoLocation? = JsonConverter.gson().fromJson(
                    response.getBodyString(),
                    KatzVideoLocation::class.java
                )

                withContext(Dispatchers.Main) {
                    onSuccess(payload)
                }
                return
            }

            val error = provider.parseError(response)
            if (error != null) {
                provider.notifyError(error, onError)
                return
            }

            // Reached only for a failed response with no parsed error; this path calls neither
            // onSuccess nor onError, so a caller waiting on a callback gets none.
            Logger.log("invoke unhandled error response $response")
        } catch (ex: Exception) {
            provider.notifyError(ex, onError)
        }
    }
}
