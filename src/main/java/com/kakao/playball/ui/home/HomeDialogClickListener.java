package com.kakao.playball.ui.home;

import android.content.DialogInterface;

/**
 * Dialog button handler for HomeActivity. Kind 0 registers this device's push client with the event
 * push consent given and kind 1 with it refused.
 * The pressed button (which) is ignored, so the kind alone decides.
 */
public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public HomeDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            case 0:
                HomeActivity activity = (HomeActivity) target;
                int requestCode = HomeActivity.REQUEST_CODE;
                // Both kinds pass identical remaining arguments; only the on/off value differs.
                activity.getViewModel().insertClient(true);
                break;
            case 1:
                activity = (HomeActivity) target;
                requestCode = HomeActivity.REQUEST_CODE;
                activity.getViewModel().insertClient(false);
                break;
            default: {
                throw null;
            }
        }
    }
}
