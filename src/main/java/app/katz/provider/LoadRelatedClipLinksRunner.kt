/*
 * Fetches related clip links while suspended, parses the JSON body into RelateClipLinks and
 * delivers it to onSuccess on the main dispatcher.
 */
package app.katz.provider

import com.kakao.tv.player.model.relate.RelateClipLinks
import app.http.request.HttpRequest
import app.player.util.JsonConverter
import app.player.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.access.HttpProvider

suspend fun HttpProvider.loadRelatedClipLinks(
    httpRequest: HttpRequest,
    onSuccess: (RelateClipLinks) -> Unit,
    onError: (Throwable) -> Unit
) {
    // JSON parsing errors and exceptions thrown by onSuccess are caught here as well, and they go
    // to onError through notifyError.
    try {
        val response = httpRequest.execute()
        if (response.isSuccessful()) {
            val links = JsonConverter.gson().fromJson(
                response.getBodyString(),
                RelateClipLinks::class.java
            )
            withContext(Dispatchers.Main) {
                onSuccess(links)
            }
            return
        }

        // When parseError returns null, only a debug log is written and both callbacks stay
        // uncalled.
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
