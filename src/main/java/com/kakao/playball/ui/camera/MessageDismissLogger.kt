/*
 * Dismiss listener that only writes a debug log line; showError attaches it.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

import timber.log.Timber

object MessageDismissLogger : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        Timber.d("broadcast stop on dismiss listener.")
    }
}
