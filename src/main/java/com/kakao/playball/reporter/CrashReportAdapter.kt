/*
 * Declares the set of crash-reporting operations that every reporting back end implements, so
 * callers can use any back end, or several together, through one type.
 */
package com.kakao.playball.reporter

interface CrashReportAdapter {
    fun initialize()

    fun uninitialize()

    fun setUserIdentifier(id: String)

    fun setUserName(name: String)

    fun log(msg: String)

    fun addCustomData(key: String, value: String)

    fun logException(throwable: Throwable)
}
