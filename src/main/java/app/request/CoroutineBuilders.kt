package app.request

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The Kotlin form the callers use of the (Java) CoroutineBuilder: made from a suspend block.

@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T> CoroutineBuilder(procedure: suspend CoroutineScope.() -> T): CoroutineBuilder<T> =
    CoroutineBuilder<T>(procedure as (CoroutineScope, Continuation<in T>) -> Any?)
