/*
 * Executes the given request through executeRequest on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package app.coroutine

import app.request.CoroutineBuilder
import app.request.executeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class RequestLaunch(private val request: CoroutineBuilder<*>) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            executeRequest(request)
        }
    }
}
