/*
 * Requests related clip links, parses a successful response's JSON into RelateClipLinks, and posts
 * the result to onSuccess on the main dispatcher. Failed responses are converted by
 * provider.parseError. Exceptions from the request, the parsing or the callback are forwarded
 * through provider.notifyError with onError.
 */
package app.katz.provider

import network.access.HttpProvider
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import com.kakao.tv.player.model.relate.RelateClipLinks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadRecommendedClipLinksCoroutine(
        private val provider: HttpProvider,
        private val request: HttpRequest,
        private val onSuccess: ((RelateClipLinks) -> Unit),
        private val onError: ((Throwable) -> Unit)
) {
    suspend fun run() {
        try {
            request.execute().apply {
                if (isSuccessful()) {
                    val json = (getBodyString())

                    // convert json
                    val parsedModel = JsonConverter.parser().parse(json, RelateClipLinks::class.java)
                    // The cast confirms the parsed object's type and throws ClassCastException,
                    // which is caught below, if the parser produced another type.
                    val model = RelateClipLinks::class.java.cast(parsedModel)

                    // notify model
                    withContext(Dispatchers.Main) { onSuccess?.invoke(model) }
                } else {
                    val err = provider.parseError(this)

                    // A null error from parseError ends the call silently apart from the log line,
                    // so the caller gets no callback at all.
                    if (err != null) provider.notifyError(err, onError)
                    else Logger.log("invoke unhandled error response $this")
                }
            }
        } catch (e: Exception) {
            provider.notifyError(e, onError)
        }
    }
}
