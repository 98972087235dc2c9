/*
 * Kotlin one-argument callback for PopupCoverView controls. It forwards a tap to the cover view's
 * listener4 as a play/pause, home or close event, chosen by the kind given at construction.
 * listener4 is read on each call, and a null listener turns the tap into a no-op.
 */
package app.player.popup;

import android.view.View;

import app.player.ui.AdPlayerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatViewLambda extends Lambda<Unit> implements Function1<View, Unit> {

    public final int kind;
    public final Object target;

    /**
     * kind picks the event in invoke: 0 is play/pause, 1 is home and 2 is close. Any other value
     * throws a NullPointerException when invoked.
     */
    public ChatViewLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        switch(kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                PopupCustomViewListener listener = ((PopupCoverView) target).listener4;
                // The early return gives the same Unit result as the handled path, so a caller
                // cannot tell a skipped tap from a delivered one.
                if (listener == null) {
                    return Unit.INSTANCE;
                }
                listener.onPlayPauseClick();
            }
            break;
            case 1: {
                PopupCustomViewListener popupCustomViewListener;
                Intrinsics.checkNotNullParameter(view, "it");
                if ((((PopupCoverView) target).listener4 == null)) {
                    return Unit.INSTANCE;
                }
                popupCustomViewListener = ((PopupCoverView) target).listener4;
                popupCustomViewListener.onHomeClick();
            }
            break;
            case 2: {
                PopupCustomViewListener popupCustomViewListener;
                Intrinsics.checkNotNullParameter(view, "it");
                if ((((PopupCoverView) target).listener4 == null)) {
                    return Unit.INSTANCE;
                }
                popupCustomViewListener = ((PopupCoverView) target).listener4;
                popupCustomViewListener.onCloseClick();
            }
            break;
            default: {
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
