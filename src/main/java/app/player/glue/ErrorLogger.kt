/*
 * Logs a Throwable through Logger.e when invoked. The two shared instances differ only in their
 * variant value, and both log the error the same way.
 */
package app.player.glue

import app.player.util.Logger

class ErrorLogger(@JvmField val variant: Int) : (Throwable) -> Unit {
    companion object {
        @JvmField
        val ERROR_LOGGER = ErrorLogger(0)

        @JvmField
        val ERROR_LOGGER_ALT = ErrorLogger(1)
    }

    override fun invoke(p1: Throwable) {
        // Both variants log the error the same way.
        when (variant) {
            0 -> Logger.e(p1)
            1 -> Logger.e(p1)
            else -> throw NullPointerException()
        }
    }
}
