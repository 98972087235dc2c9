package callbacks;

import android.content.DialogInterface;

/**
 * Buttons of the player's notice dialog that only close it: the negative button of a login notice
 * that may not be cancelled, and the positive button of a plain message.
 */
public final class SharedDialogClickListener implements DialogInterface.OnClickListener {
    public static final SharedDialogClickListener LOGIN_NEGATIVE = new SharedDialogClickListener();
    public static final SharedDialogClickListener ALERT_POSITIVE = new SharedDialogClickListener();

    private SharedDialogClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
