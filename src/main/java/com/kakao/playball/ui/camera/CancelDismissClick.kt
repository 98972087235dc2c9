/*
 * Click listener that only dismisses the dialog; confirmStop uses it as the cancel button.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

object CancelDismissClick : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
