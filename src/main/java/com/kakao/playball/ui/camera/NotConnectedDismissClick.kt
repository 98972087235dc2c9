/*
 * Click listener that only dismisses the dialog; onAgree uses it on its not-connected alert.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

object NotConnectedDismissClick : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
