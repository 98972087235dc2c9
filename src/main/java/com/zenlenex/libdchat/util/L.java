/*
 * Static wrapper over android.util.Log writing under one tag. writeLogs switches all output off,
 * while writeDebugLogs, off by default, also gates d(); both are volatile so a toggle is seen by
 * other threads.
 */
package com.zenlenex.libdchat.util;

import android.util.Log;

/**
 * does the (log)ging.
 */
public final class L {
    private static final String LOG_FORMAT = "%1$s\n%2$s";
    private static String TAG = "livechat";
    private static volatile boolean writeDebugLogs;
    private static volatile boolean writeLogs = true;

    private L() {

    }

    public static void d(String message, Object... objects) {
        if (writeDebugLogs)
            log(Log.DEBUG, null, message, objects);
    }

    public static void e(Throwable tr, String message, Object... objects) {
        log(Log.ERROR, tr, message, objects);
    }

    public static void e(Throwable tr) {
        log(Log.ERROR, tr, null);
    }

    public static void i(String message, Object... objects) {
        log(Log.INFO, null, message, objects);
    }

    private static void log(int type, Throwable exception, String message, Object... objects) {
        if (!writeLogs) return;

        // Formatting happens only when arguments are given, so a literal % without arguments
        // prints unchanged; a throwable is appended as message, newline, stack trace, using its
        // own message when none was passed.
        if (objects.length > 0) {
            message = String.format(message, objects);
        }
        if (exception != null) {
            if (message == null) {
                message = exception.getMessage();
            }
            message = String.format(LOG_FORMAT, message, Log.getStackTraceString(exception));
        }
        Log.println(type, TAG, message);
    }

    public static void e(String message, Object... objects) {
        log(Log.ERROR, null, message, objects);
    }

    public static void w(String message, Object... objects) {
        log(Log.WARN, null, message, objects);
    }

    public static void writeDebugLogs(boolean writeDebugLogs) {
        L.writeDebugLogs = writeDebugLogs;
    }

    public static void writeLogs(boolean writeLogs) {
        L.writeLogs = writeLogs;
    }
}
