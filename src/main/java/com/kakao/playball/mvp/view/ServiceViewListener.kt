package com.kakao.playball.mvp.view

import android.content.Intent
import android.os.IBinder

/**
 * Declares callbacks named after Android Service lifecycle methods, including onBind, which
 * returns the IBinder.
 */
interface ServiceViewListener : ViewListener {

    fun onCreate()

    fun onBind(intent: Intent): IBinder

    fun onUnbind(intent: Intent): Boolean
    fun onDestroy()
}
