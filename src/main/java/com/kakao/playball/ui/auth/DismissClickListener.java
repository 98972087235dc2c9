package com.kakao.playball.ui.auth;

import android.content.DialogInterface;

import h2.n.c.k;

/**
 * This listener holds no state, so one INSTANCE serves every dialog. A click only dismisses.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        k.e(dialogInterface, "dialog");
        dialogInterface.dismiss();
    }
}
