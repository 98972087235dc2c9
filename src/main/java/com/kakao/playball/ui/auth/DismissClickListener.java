/*
 * A dialog button listener that only dismisses its dialog; one shared instance serves as the
 * back-confirmation dialog's negative button.
 */
package com.kakao.playball.ui.auth;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;


public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
