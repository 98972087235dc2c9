package common;

import timber.log.Timber;

/**
 * The app's debug log line: one message, written to the debug log.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Timber.d(message);
    }
}
