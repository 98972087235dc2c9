/*
 * Answers the buttons of a dialog owned by PlayerFragment: index 0 opens AuthenticationActivity
 * for a result, index 1 releases the player, and any other index throws.
 */
package app.player.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.kakao.playball.ui.auth.AuthenticationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object fragment;

    public AuthDialogClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        if (index != 0) {
            if (index == 1) {
                ((PlayerFragment)this.fragment).releasePlayer();
                return;
            }

            throw null;
        }

        // The result arrives in the fragment's onActivityResult with request code 4097.
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an AuthenticationActivity already in the
        // task instead of stacking a new one.
        PlayerFragment fragment = (PlayerFragment)this.fragment;
        Integer requestCode = 4097;

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(requestCode != null) {
            fragment.startActivityForResult(intent, requestCode.intValue());
        } else {
            fragment.startActivity(intent);
        }
    }
}
