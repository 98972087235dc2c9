/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (crash reporting; the crashlytics
 * artifact is not on the class path and crash reporting is not rebuilt): log lines and exceptions go
 * to logcat while collection is enabled.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile boolean enabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(String msg) {
        if (enabled) Log.i("Crashlytics", String.valueOf(msg));
    }

    public void recordException(Throwable throwable) {
        if (enabled) Log.w("Crashlytics", "non-fatal", throwable);
    }
}
