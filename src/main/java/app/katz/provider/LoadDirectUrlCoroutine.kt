/*
 * Executes one HTTP request and turns a successful response body into an AgeAuth model, which is
 * handed to onSuccess on the main dispatcher. The request itself runs on the context of the
 * caller's coroutine, and only the callback switches threads. Error responses and thrown
 * exceptions both go to the provider along with onError.
 */
package app.katz.provider

import network.access.HttpProvider
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import com.kakao.tv.player.model.klimt.AgeAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadDirectUrlCoroutine(
        private val provider: HttpProvider,
        private val request: HttpRequest,
        private val onSuccess: ((AgeAuth) -> Unit),
        private val onError: ((Throwable) -> Unit)
) {
    suspend fun run() {
        try {
            request.execute().apply {
                if (isSuccessful()) {
                    val json = (getBodyString())

                    // convert json
                    val parsedModel = JsonConverter.parser().parse(json, AgeAuth::class.java)
                    // Class.cast throws ClassCastException if the parser returned something other
                    // than an AgeAuth, and the catch below handles it.
                    val model = AgeAuth::class.java.cast(parsedModel)

                    // notify model
                    withContext(Dispatchers.Main) { onSuccess?.invoke(model) }
                } else {
                    val err = provider.parseError(this)

                    // When parseError yields null, onError is never called for this response, and
                    // only the log line records it.
                    if (err!=null) provider.notifyError(err, onError)
                    else Logger.log("invoke unhandled error response $this")
                }
            }
        } catch (e: Exception) {
            provider.notifyError(e, onError)
        }
    }
}
