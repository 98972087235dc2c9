/*
 * Waits the fixed delay, then runs onDebounced on whatever the shared holder contains at that
 * moment, doing nothing when it is null.
 */
package app.coroutine

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

open class DebounceBlock(
    private val delayMillis: Long,
    private val valueHolder: Ref.ObjectRef<Any?>,
    private val onDebounced: Any.() -> Unit) {
    suspend operator fun invoke() {
        delay(delayMillis)
        valueHolder.element?.let(onDebounced)
    }
}
