/*
 * Click listener that only dismisses the dialog; showAlert uses it as the done button.
 */
package com.kakao.playball.ui.camera

import android.content.DialogInterface

object DoneDismissClick : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
