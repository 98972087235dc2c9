/*
 * Click listener that only dismisses the dialog; showError uses it as the done button.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

object MessageDismissClick : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
