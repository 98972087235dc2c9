/*
 * Sends a click on a LiveFinishedView to that view's customViewListener, the kind fixed at
 * construction picking the listener call; the listener is read on each click, not kept.
 */
package app.player.cover;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function for LiveFinishedView clicks. Kind 0 forwards the down button (the mini player). Kind 1 forwards
 * the clicked view's selected state.
 */
public final class LiveFinishClickRouter extends Lambda<Unit> implements Function1<View, Unit> {

    /**
     * Only 0 and 1 are handled; any other kind makes invoke throw a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to LiveFinishedView on every click, so it must be one.
     */
    public final Object target;

    public LiveFinishClickRouter(int kind, Object target) {
        // The arity 1 matches Function1's single View argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        switch(kind) {
            case 0:
                CoverViewListener listener;
                Intrinsics.checkNotNullParameter(view, "it");
                listener = ((LiveFinishedView) target).customViewListener;
                // No listener set yet: the click does nothing.
                if (listener == null) {
                    return Unit.INSTANCE;
                }
                listener.onMiniPlayerClick();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                listener = ((LiveFinishedView) target).customViewListener;
                if (listener == null) {
                    return Unit.INSTANCE;
                }
                // The selected state is read at click time.
                listener.onFullScreenClick(view.isSelected());
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
