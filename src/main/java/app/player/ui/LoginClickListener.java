/*
 * Login button handler for coded player notices. It opens the authentication screen from the
 * player fragment and asks for a result only when the notice carries a request code.
 */
package app.player.ui;

import android.content.DialogInterface;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.kakao.playball.ui.auth.AuthenticationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final PlayerFragment fragment;
    public final PlayerNotice alertState;

    public LoginClickListener(PlayerFragment playerFragment, PlayerNotice notice) {
        this.fragment = playerFragment;
        this.alertState = notice;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment playerFragment = this.fragment;
        // The cast assumes a CodedNotice, which is the only kind LoginAlertObserver builds this
        // listener for; any other notice type would throw ClassCastException.
        Integer code = ((PlayerNotice.CodedNotice) this.alertState).code;
        Intrinsics.checkNotNullParameter(playerFragment, "fragment");
        Intent intent = new Intent(playerFragment.getContext(), AuthenticationActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an authentication activity already
        // in the task instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A non-null code becomes the request code the fragment's result callback receives; null
        // means no result is awaited.
        if (code != null) {
            playerFragment.startActivityForResult(intent, code);
        } else {
            playerFragment.startActivity(intent);
        }
    }
}
