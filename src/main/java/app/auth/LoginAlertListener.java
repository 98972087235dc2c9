/*
 * When a button of the login advice dialog is pressed, it closes the dialog and finishes the
 * authentication activity with RESULT_OK, whichever button index is passed.
 */
package app.auth;

import android.app.Activity;
import android.content.DialogInterface;

import com.kakao.playball.ui.auth.AuthenticationActivity;

public final class LoginAlertListener implements DialogInterface.OnClickListener {

    public final AuthenticationActivity activity;

    public LoginAlertListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
