/*
 * Stand-in for com.crashlytics.android.Crashlytics (crash reporting SDK, served by no registry):
 * log lines go to logcat instead of a crash server.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void log(String msg) {
        Log.i("Crashlytics", String.valueOf(msg));
    }
}
