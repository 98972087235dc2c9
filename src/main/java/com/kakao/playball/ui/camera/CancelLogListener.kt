package com.kakao.playball.ui.camera

import android.content.DialogInterface

import m2.a.a

/**
 * Runs when the cancelable stop dialog is cancelled; it only logs.
 */
object CancelLogListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        a.a("broadcast stop on cancel listener.")
    }
}
