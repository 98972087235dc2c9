/*
 * Connects crash reporting to Crashlytics through Fabric. Only initialize and log reach the
 * library. initialize must run before log has any effect.
 */
package com.kakao.playball.reporter

import android.app.Application

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.ndk.CrashlyticsNdk

import io.fabric.sdk.android.Fabric

class CrashlyticsReportAdapter(val application: Application) : CrashReportAdapter {
    override fun log(msg: String) {
        // Messages logged before initialize() has set up Fabric are dropped, not queued.
        if (Fabric.isInitialized()) {
            Crashlytics.log(msg)
        }
    }

    override fun initialize() {
        // Starts Fabric with both the Java and the NDK Crashlytics kits for the given application.
        Fabric.with(application, Crashlytics(), CrashlyticsNdk())
    }

    override fun addCustomData(key: String, value: String) {

    }

    override fun logException(throwable: Throwable) {

    }

    override fun uninitialize() {
    }

    override fun setUserIdentifier(id: String) {
    }

    override fun setUserName(name: String) {
    }

}
