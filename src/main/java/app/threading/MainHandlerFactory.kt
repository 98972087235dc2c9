/*
 * Builds Handlers whose messages are async on API 28 and later, and on older releases where the
 * async constructor exists, and keeps one such Handler for the main looper.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * 从Android 9 (API 28)及以上对Handler的创建增加了async相关的方法，
 * 为了屏蔽Android各版本之间的关于Handler的创建逻辑的这部分差异，类集合了MainHandler相关的操作。
 */
object MainHandlerFactory {

    /**
     * runCatching turns any failure while building the main-looper dispatcher into a null field
     * instead of an error during object initialization.
     */
    private val mainHandlerDispatcher = runCatching {
        MainHandlerDispatcher(createHandler(Looper.getMainLooper(), async = true), null, false)
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so it is invoked with a null receiver, and reflection errors
            // here are not caught.
            Handler::class.java
                .getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                .invoke(null, looper) as Handler
        } else {
            val constructor =
                try {
                    // Boolean::class.java is the primitive boolean type, which matches the
                    // three-argument constructor whose last argument marks the Handler async.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    // Async constructor not available. Fall back to non-async constructor.
                    return Handler(looper)
                }
            constructor.newInstance(looper, null, true)
        }
    }
}
