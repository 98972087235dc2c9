/*
 * Runs the block in the given scope and logs, rather than rethrows, any Exception it throws.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

open class GlobalLaunchIo(private val block: suspend CoroutineScope.() -> Unit) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            block(coroutineScope)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
