package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.kakao.playball.ui.auth.AuthenticationActivity;

import app.player.ui.PlayerFragment;

/**
 * Buttons of the player's login-required dialog, chosen by action: 0 opens the login screen for a
 * result (4097: a successful login replays the play request), 1 declines login like cancelling
 * the dialog does. owner must be the PlayerFragment.
 */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public LoginDialogClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PlayerFragment fragment = (PlayerFragment) this.owner;
        if (action == 0) {
            Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivityForResult(intent, 4097);
        } else if (action == 1) {
            fragment.onLoginCanceled();
        } else {
            throw new NullPointerException();
        }
    }
}
