package com.kakao.playball.ui.camera

import android.content.DialogInterface

import m2.a.a

/**
 * Logs when the error dialog closes; it changes no state.
 */
object MessageDismissLogger : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        a.a("broadcast stop on dismiss listener.")
    }
}
