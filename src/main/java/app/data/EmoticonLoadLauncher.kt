/*
 * Runs a caller's suspend task on the main dispatcher once the repository's config has been
 * fetched. Config is fetched by a shared job on a single-thread dispatcher, and a new fetch starts
 * only when the repository is not ready and no fetch is active. Each launched coroutine joins that
 * job before running the task. Failures from the config fetch, task or success block become an
 * ApiError for the optional failure block, and the final block runs after them.
 */
package app.data

import app.emoticon.net.ApiError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import retrofit2.HttpException

object EmoticonLoadLauncher {

    private var job: Job? = null
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val configContext: ExecutorCoroutineDispatcher = newSingleThreadContext("config")

    fun <T> launch(task: suspend () -> T,
                   successBlock: suspend (T) -> Unit,
                   failureBlock: (suspend (ApiError) -> Unit)? = null,
                   finalBlock: (suspend () -> Unit)? = null): Job {
        // Callers arriving while a fetch is active wait on the same job instead of starting
        // another.
        if (!EmoticonRepository.instance.isReady && job?.isActive != true) {
            // a failed config request is reported through the job's cancellation
            job = CoroutineScope(configContext + CoroutineExceptionHandler { _, _ -> }).launch {
                // Checked again here because the repository may have become ready before this
                // coroutine ran.
                if (!EmoticonRepository.instance.isReady) {
                    EmoticonRepository.config = EmoticonNetwork.service().fetchConfig()
                }
            }
        }

        return scope.launch {
            // A null or finished job returns at once.
            job?.join()

            // A failed fetch is reported, and the task below still runs.
            if (job?.isCancelled == true) {
                onFailure(failureBlock, Exception("configException"))
            }

            val data: T? = try {
                task()
            } catch (e: Exception) {
                onFailure(failureBlock, e)
                null
            }

            // A null result, from a caught exception or from the task itself, skips the success
            // block.
            if (data != null) {
                try {
                    successBlock(data)
                } catch (e: Exception) {
                    onFailure(failureBlock, e)
                }
            }

            try {
                finalBlock?.invoke()
            } catch (e: Exception) {
                // errors from the final block are ignored
            }
        }
    }

    private suspend fun onFailure(failureBlock: (suspend (ApiError) -> Unit)?, e: Exception) {
        try {
            // Only HttpException keeps its status and message; any other exception becomes code
            // -600 with an empty message.
            val error = when (e) {
                is HttpException -> ApiError(e.code(), e.message())
                else -> ApiError(-600, "")
            }
            failureBlock?.invoke(error)
        } catch (ignored: Exception) {
            // errors from the failure block are ignored
        }
    }
}
