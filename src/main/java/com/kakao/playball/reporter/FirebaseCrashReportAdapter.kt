/*
 * Sends crash-reporting calls to Firebase Crash. Only log and logException reach Firebase. The
 * other operations have empty bodies here, so nothing is set up in initialize.
 */
package com.kakao.playball.reporter

import com.google.firebase.crash.FirebaseCrash

class FirebaseCrashReportAdapter : CrashReportAdapter {
    override fun initialize() {

    }

    override fun uninitialize() {

    }

    override fun setUserIdentifier(id: String) {

    }

    override fun setUserName(name: String) {

    }

    override fun log(msg: String) {
        // Adds the message to the breadcrumb log that Firebase attaches to later reports.
        FirebaseCrash.log(msg)
    }

    override fun addCustomData(key: String, value: String) {

    }

    override fun logException(throwable: Throwable) {
        // Reports the throwable to Firebase straight away.
        FirebaseCrash.report(throwable)
    }
}
