/*
 * Runs a ready-and-play request, parses a successful response into KatzReadyNPlay, and delivers it
 * to onSuccess on the main dispatcher. Unlike the plain ready request, the result is wrapped in a
 * WithCookie together with the response's cookies. Error responses and exceptions reach onError
 * only through the provider's parseError and notifyError.
 */
package app.katz.provider

import network.access.HttpProvider
import network.access.WithCookie
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import com.kakao.tv.player.model.katz.KatzReadyNPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestReadyNPlayCoroutine(
        private val provider: HttpProvider,
        private val request: HttpRequest,
        private val onSuccess: ((WithCookie<KatzReadyNPlay>) -> Unit),
        private val onError: ((Throwable) -> Unit),
        private val options: KatzProvider
) {
    suspend fun run() {
        try {
            request.execute().apply {
                if (isSuccessful()) {
                    val json = (getBodyString())

                    // convert json
                    val parsedModel = JsonConverter.parser().parse(json, KatzReadyNPlay::class.java)
                    // Once cast, the model is paired with the response's cookies in a WithCookie,
                    // so onSuccess receives both in a single value.
                    val model = KatzReadyNPlay::class.java.cast(parsedModel)

                    // notify model
                    withContext(Dispatchers.Main) { onSuccess?.invoke(WithCookie(model, cookies)) }
                } else {
                    val err = provider.parseError(this)

                    // If parseError returns null, no callback fires and the response is only
                    // logged.
                    if (err!=null) provider.notifyError(err, onError)
                    else Logger.log("invoke unhandled error response $this")
                }
            }
        } catch (e: Exception) {
            provider.notifyError(e, onError)
        }
    }
}
