package app.player.util;

import timber.log.Timber;

/**
 * The player's log calls, written through Timber (nothing is logged unless a tree is planted).
 */
public final class Logger {
    private Logger() {
    }

    /** Logs the message, formatted with args when there are any; a null message logs nothing. */
    public static void log(String message, Object... args) {
        if (message != null) {
            Timber.d(message, args);
        }
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void e(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }
}
