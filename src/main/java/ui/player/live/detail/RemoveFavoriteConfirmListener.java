/*
 * Positive button handler for the remove-favorite dialog: closes the dialog, then calls
 * onFavoriteCancelClick on the detail view model.
 */
package ui.player.live.detail;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveFavoriteConfirmListener implements  DialogInterface.OnClickListener {
    public final LivePlayerFragment fragment;

    public RemoveFavoriteConfirmListener(final LivePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int n) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The dialog is dismissed before the view model call, so it closes even if that call
        // throws.
        dialog.dismiss();
        this.fragment.getPlayerDetailViewModel().onFavoriteCancelClick();
    }
}
