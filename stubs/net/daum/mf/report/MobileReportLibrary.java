/*
 * Stand-in for net.daum.mf.report.MobileReportLibrary (the maker's crash report library, served by
 * no registry): keeps the log lines of this run and writes crash reports to logcat instead of a
 * report server; there are never pending reports of earlier runs.
 */
package net.daum.mf.report;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MobileReportLibrary {
    private static final MobileReportLibrary INSTANCE = new MobileReportLibrary();
    private final List<String> logData = new ArrayList<>();
    private boolean initialized;

    public static MobileReportLibrary getInstance() {
        return INSTANCE;
    }

    public synchronized void initializeLibrary(Context context, String key, Object options) {
        initialized = true;
    }

    public void sendPendingCrashReport() {
    }

    public synchronized void addLogData(String message) {
        logData.add(message);
    }

    public synchronized void sendCrashReport(Throwable throwable) {
        if (initialized) {
            Log.e("MobileReport", "crash report, log: " + logData, throwable);
        }
    }

    public synchronized void finalizeLibrary() {
        initialized = false;
        logData.clear();
    }
}
