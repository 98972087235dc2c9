/*
 * Fans each crash-reporting call out to a fixed list of back ends, so one object can stand in for
 * all of them. The adapters given to the constructor are copied into a private list once and
 * called in that same order for every operation. If an adapter throws, the loop stops there and
 * the adapters after it never see that call.
 */
package com.kakao.playball.reporter

import com.google.common.collect.Lists

/**
 * Takes any number of adapters; with none, every call returns without doing anything.
 */
class CrashReporter (vararg adapters: CrashReportAdapter) : CrashReportAdapter {
    /**
     * A mutable list filled only by the init block; nothing adds or removes adapters afterwards.
     */
    private val adapters = Lists.newArrayList<CrashReportAdapter>()

    init {
        this.adapters.clear()
        this.adapters.addAll(adapters.asList())
    }

    override fun addCustomData(key: String, value: String) {
        for (reportAdapter in adapters) {
            reportAdapter.addCustomData(key, value)
        }
    }

    override fun initialize() {
        for (reportAdapter in adapters) {
            reportAdapter.initialize()
        }
    }

    override fun log(msg: String) {
        for (reportAdapter in adapters) {
            reportAdapter.log(msg)
        }
    }

    /**
     * Each adapter gets the same Throwable instance, one after another on the caller's thread.
     */
    override fun logException(throwable: Throwable) {
        for (reportAdapter in adapters) {
            reportAdapter.logException(throwable)
        }
    }

    override fun setUserIdentifier(id: String) {
        for (reportAdapter in adapters) {
            reportAdapter.setUserIdentifier(id)
        }
    }

    override fun setUserName(name: String) {
        for (reportAdapter in adapters) {
            reportAdapter.setUserName(name)
        }
    }

    override fun uninitialize() {
        for (reportAdapter in adapters) {
            reportAdapter.uninitialize()
        }
    }
}
