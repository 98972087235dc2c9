package network.access

import app.network.response.HttpResponse
import app.player.util.JsonConverter
import com.kakao.tv.player.model.error.KatzError
import com.kakao.tv.player.network.exception.KatzException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Base of the player's HTTP clients: each request runs in a coroutine launched on this provider
 * (IO threads); results and errors go back on the main thread.
 */
open class HttpProvider : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * An error response whose body is a server error ({code, message}) becomes a KatzException
     * with the status; any other body gives null, and the caller only logs it.
     */
    open fun parseError(response: HttpResponse): Throwable? {
        return try {
            val error = JsonConverter.parser().parse(response.getBodyString(), KatzError::class.java) as KatzError?
            if (error == null) null else KatzException(response.statusCode, error)
        } catch (e: Exception) {
            null
        }
    }

    /** Hands the error to onError on the main thread. */
    fun notifyError(error: Throwable, onError: (Throwable) -> Unit) {
        launch(Dispatchers.Main) { onError(error) }
    }
}
