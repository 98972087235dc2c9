/*
 * Dismiss listener that only writes a debug log line; it is attached to confirmStop's dialog.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

import timber.log.Timber

object CancelDismissLogger : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        Timber.d("broadcast stop on dismiss listener.")
    }
}
