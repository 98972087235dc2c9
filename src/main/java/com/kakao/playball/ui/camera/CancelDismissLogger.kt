package com.kakao.playball.ui.camera

import android.content.DialogInterface

import m2.a.a

/**
 * Runs on every dismissal of the stop dialog, including after confirm.
 */
object CancelDismissLogger : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        a.a("broadcast stop on dismiss listener.")
    }
}
