/*
 * Executes one HTTP request for live metadata and parses a successful body into a LiveLinkResult
 * with JsonConverter's parser, then calls onSuccess on the main dispatcher. Error responses are
 * parsed by the provider and reported through notifyError, while responses with no parseable error
 * are only logged.
 */
package app.katz.provider

import network.access.HttpProvider
import com.kakao.tv.player.model.klimt.LiveLinkResult
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveMetadataContinuation(
    private val provider: HttpProvider,
    private val request: HttpRequest,
    private val onSuccess: (LiveLinkResult?) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    suspend fun invokeSuspend() {
        try {
            val response = request.execute()
            if (response.isSuccessful) {
                val payload = JsonConverter.parser().parse(
                    response.getBodyString(),
                    LiveLinkResult::class.java
                ) as LiveLinkResult?

                withContext(Dispatchers.Main) {
                    onSuccess(payload)
                }
                return
            }

            // Checked only after a non-successful status; a null from parseError falls through to
            // the log line below.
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
