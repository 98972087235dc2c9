package app.coroutine

import app.request.CoroutineBuilder
import app.request.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

/** Runs the request in the scope; its callbacks are called on the main thread. */
@Suppress("UNCHECKED_CAST")
fun CoroutineBuilder<*>.launch(scope: CoroutineScope): Job {
    val request = this as CoroutineBuilder<Any?>
    return scope.launchJob { executeRequest(request) }
}
