/*
 * Runs a CoroutineBuilder's procedure in the caller's scope and sends its outcome to optional
 * callbacks on the main dispatcher: onSuccess gets the result, and onError gets the converted
 * failure.
 */
package app.request

import com.kakao.playball.network.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.executeRequest(request: CoroutineBuilder<T>) = try {
    val result = (request.procedure as suspend CoroutineScope.() -> T).invoke(this)

    request.onSuccess?.let { success ->
        withContext(Dispatchers.Main) {
            success.invoke(result)
        }
    }
} catch (e: Throwable) {
    // Falls back to the original throwable when fromThrowable returns null.
    val throwable = NetworkException.fromThrowable(e) ?: e

    Timber.w(throwable)

    request.onError?.let { error ->
        withContext(Dispatchers.Main) {
            error.invoke(throwable)
        }
    }
} finally {
    // Sits in finally, so onCancel runs after both the success and error paths.
    request.onCancel?.let { cancel ->
        withContext(Dispatchers.Main) {
            cancel.invoke()
        }
    }
}
