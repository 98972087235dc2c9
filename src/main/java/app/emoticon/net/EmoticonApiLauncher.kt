/*
 * Runs an API call in a coroutine on the main dispatcher and routes the outcome. A non-null result
 * goes to the success block. Exceptions from the call or from the success block become an ApiError
 * for the failure block, and the cleanup block runs after that.
 */
package app.emoticon.net

import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EmoticonApiLauncher {
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * api调用
     *
     * @param api api
     * @param successBlock 接口访问成功回调
     * @param failureBlock 接口访问失败回调
     * @param cleanupBlock 收尾回调
     */
    fun launchMain(
        api: suspend () -> Any?,
        successBlock: (suspend (Any) -> Unit),
        failureBlock: (suspend (ApiError) -> Unit)? = null,
        cleanupBlock: (suspend () -> Unit)? = null
    ) = scope.launch {
        // A null from the call, or the null substituted after a failure, skips the success block.
        val res = try {
            api()
        } catch (e: Exception) {
            onFailure(failureBlock, e)
            null
        }
        res?.let {
            try {
                successBlock(it)
            } catch (e: Exception) {
                onFailure(failureBlock, e)
            }
        }
        // Exceptions from cleanup are swallowed so they never escape the launched coroutine.
        try {
            cleanupBlock?.invoke()
        } catch (e: Exception) {
        }
    }

    suspend fun onFailure(failureBlock: (suspend (ApiError) -> Unit)?, e: Exception) {
        try {
            // Only an HttpException keeps its status code and message, while any other exception
            // maps to code -600.
            val error = when (e) {
                is HttpException -> ApiError(e.code(), e.message())
                else -> ApiError(-600, "")
            }
            failureBlock?.invoke(error)
        } catch (e: Exception) {
        }
    }
}
