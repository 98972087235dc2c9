/*
 * Click callback for the close button of CompletionView2: on each click it looks up the owner's
 * overlay listener at that moment and calls onClose, does nothing when no listener is set, and
 * returns Unit.
 */
package app.player.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final CompletionView2 owner;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AdPlayerView.PlayerOverlayListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onClose();
        }
        return Unit.INSTANCE;
    }

    public CloseClickHandler(CompletionView2 owner) {
        super(1);
        this.owner = owner;
    }
}
