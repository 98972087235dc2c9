/*
 * Sends crash-reporting calls to MobileReportLibrary. The library instance is taken at
 * construction and then used by initialize, log, logException and uninitialize. The expected order
 * is initialize first and uninitialize last.
 */
package com.kakao.playball.reporter

import android.app.Application

import com.kakao.playball.R

import net.daum.mf.report.MobileReportLibrary

class MocaReportAdapter(val application: Application) : CrashReportAdapter {
    /**
     * Fetched once from the library's getInstance() when the adapter is constructed.
     */
    private var reportLibrary: MobileReportLibrary = MobileReportLibrary.getInstance()

    override fun initialize() {
        // Sets up the library with the application context and a key read from string resources;
        // the third argument is passed as null.
        reportLibrary.initializeLibrary(application, application.getString(R.string.moca_key), null)
        // Sends any crash reports left from earlier runs as soon as the library is set up.
        reportLibrary.sendPendingCrashReport()
    }

    override fun log(msg: String) {
        reportLibrary.addLogData(msg)
    }

    override fun addCustomData(key: String, value: String) {

    }

    override fun logException(throwable: Throwable) {
        reportLibrary.sendCrashReport(throwable)
    }

    override fun uninitialize() {
        // Tears down the library; later calls to this adapter go to the torn-down instance.
        reportLibrary.finalizeLibrary()
    }

    override fun setUserIdentifier(id: String) {
    }

    override fun setUserName(name: String) {
    }
}
