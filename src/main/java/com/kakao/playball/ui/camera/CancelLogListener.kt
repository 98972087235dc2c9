/*
 * Cancel listener that only logs; confirmStop's cancelable dialog calls it on cancel.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

import timber.log.Timber

object CancelLogListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface?) {
        Timber.d("broadcast stop on cancel listener.")
    }
}
