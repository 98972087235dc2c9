/*
 * Executes one HTTP request and, on success, parses the body into KatzPlay with Gson and bundles
 * it with the response's cookies before calling onSuccess on the main dispatcher. Failures take
 * the same path as in the other continuations: parsed errors and exceptions go through
 * provider.notifyError, and error responses with no parsed error are only logged.
 */
package app.katz.provider

import com.kakao.tv.player.model.katz.KatzPlay
import network.access.HttpProvider
import network.access.WithCookie
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayContinuation(
    private val provider: HttpProvider,
    private val request: HttpRequest,
    private val onSuccess: (WithCookie<KatzPlay?>) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val playHelper: KatzProvider
) {
    suspend fun invokeSuspend() {
        try {
            val response = request.execute()
            if (response.isSuccessful) {
                val payload: KatzPlay? = JsonConverter.gson().fromJson(
                    response.getBodyString(),
                    KatzPlay::class.java
                )

                // The cookies come from this same response, so the caller receives them alongside
                // the parsed play data even when payload is null.
                val withCookie = WithCookie(payload, response.cookies)
                withContext(Dispatchers.Main) {
                    onSuccess(withCookie)
                }
                return
            }

            val error = provider.parseError(response)
            if (error != null) {
                provider.notifyError(error, onError)
                return
            }

            Logger.log("invoke unhandled error response $response")
        } catch (ex: Exception) {
            provider.notifyError(ex, onError)
        }
    }
}
