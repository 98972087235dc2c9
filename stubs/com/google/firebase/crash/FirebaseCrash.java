/*
 * Stand-in for com.google.firebase.crash.FirebaseCrash (firebase-crash, served by no registry):
 * log lines and reports go to logcat instead of a crash server.
 */
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void log(String message) {
        Log.i("FirebaseCrash", String.valueOf(message));
    }

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
