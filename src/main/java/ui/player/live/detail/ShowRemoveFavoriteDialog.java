/*
 * Shows the remove-favorite confirmation each time the removal event fires. Any dialog already
 * showing is closed first, then a builder gets the title, message and two buttons and is shown
 * through the fragment's shared message dialog. The positive button runs
 * RemoveFavoriteConfirmListener; the negative one only dismisses the dialog.
 */
package ui.player.live.detail;

import android.content.ContextWrapper;

import app.ui.dialog.MessageDialog;

import com.kakao.playball.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowRemoveFavoriteDialog extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final LivePlayerFragment fragment;

    @Override
    public Unit invoke(final Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // The same MessageDialog instance is reused, so closing it first keeps a single dialog on
        // screen.
        if (ShowRemoveFavoriteDialog.this.fragment.getPlayballMessageDialog().isShowing()) {
            ShowRemoveFavoriteDialog.this.fragment.getPlayballMessageDialog().dismiss();
        }
        final MessageDialog messageDialog = fragment.getPlayballMessageDialog();
        final ContextWrapper componentContext = fragment.componentContext;
        // The builder gets the Hilt wrapper context, which is null until the fragment has
        // attached.
        final MessageDialog.Builder builder = new MessageDialog.Builder(componentContext);
        builder.title = fragment.getString(R.string.remove_favorites);
        builder.message = fragment.getString(R.string.remove_favorites_message);
        final String positiveText = fragment.getString(R.string.player_alert_positive_default);
        final RemoveFavoriteConfirmListener positiveListener = new RemoveFavoriteConfirmListener(fragment);
        builder.positiveText = positiveText;
        builder.positiveListener = positiveListener;
        final String negativeText = fragment.getString(R.string.player_alert_negative_default);
        final DismissDialogListener negativeListener = DismissDialogListener.INSTANCE;
        builder.negativeText = negativeText;
        builder.negativeListener = negativeListener;
        messageDialog.showWithBuilder(builder);
        return Unit.INSTANCE;
    }

    public ShowRemoveFavoriteDialog(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
