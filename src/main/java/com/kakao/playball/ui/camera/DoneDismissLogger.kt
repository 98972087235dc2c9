package com.kakao.playball.ui.camera

import android.content.DialogInterface

import m2.a.a

/**
 * Logs when the alert closes; it changes no state.
 */
object DoneDismissLogger : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        a.a("broadcast stop on dismiss listener.")
    }
}
