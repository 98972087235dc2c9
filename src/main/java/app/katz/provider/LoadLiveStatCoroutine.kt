/*
 * Fetches a LiveStat by executing the given request and parsing the JSON body of a successful
 * response. The parsed model reaches onSuccess on the main dispatcher. A non-successful response
 * is first passed to provider.parseError, and any exception goes to provider.notifyError together
 * with onError.
 */
package app.katz.provider

import network.access.HttpProvider
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import com.kakao.tv.player.model.livelink.LiveStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLiveStatCoroutine(
        private val provider: HttpProvider,
        private val request: HttpRequest,
        private val onSuccess: ((LiveStat) -> Unit),
        private val onError: ((Throwable) -> Unit)
) {
    suspend fun run() {
        try {
            request.execute().apply {
                if (isSuccessful()) {
                    val json = (getBodyString())

                    // convert json
                    val parsedModel = JsonConverter.parser().parse(json, LiveStat::class.java)
                    // A parser result that is not a LiveStat fails here with ClassCastException,
                    // which the surrounding try sends to the error path.
                    val model = LiveStat::class.java.cast(parsedModel)

                    // notify model
                    withContext(Dispatchers.Main) { onSuccess?.invoke(model) }
                } else {
                    val err = provider.parseError(this)

                    if (err!=null) provider.notifyError(err, onError)
                    else Logger.log("invoke unhandled error response $this")
                }
            }
        } catch (e: Exception) {
            // Also receives anything thrown by onSuccess, because withContext rethrows into this
            // coroutine.
            provider.notifyError(e, onError)
        }
    }
}
