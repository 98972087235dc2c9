package com.kakao.playball.ui.home;

import android.content.DialogInterface;

/**
 * Kind 0 updates this device's push client with the event push consent given and kind 1 with it
 * refused. activity must be a HomeActivity, and other kinds throw NullPointerException.
 */
public final class HomeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind == 0) {
            int requestCode = HomeActivity.REQUEST_CODE;
            ((HomeActivity) this.activity).getViewModel().updateClient(true);
        } else if (kind == 1) {
            int requestCode = HomeActivity.REQUEST_CODE;
            ((HomeActivity) this.activity).getViewModel().updateClient(false);
        } else {
            throw null;
        }
    }

    public HomeDialogListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }
}
