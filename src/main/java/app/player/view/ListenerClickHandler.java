/*
 * Forwards three clicks on a CoverPlayerView to its PlayerViewListener. Owner is cast on every
 * call, the listener call is skipped when getListener returns null, and the clicked view is only
 * null-checked.
 */
package app.player.view;

import android.view.View;

import app.player.view.BasePlayerView.PlayerViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View click callback for {@link CoverPlayerView} that forwards to its listener by action index.
 */
public final class ListenerClickHandler extends Lambda implements Function1 {
    /**
     * 0 (play) forwards to onMiniClick, which resumes playback, 1 (close) to onCloseClick and 2
     * (HD) to onFullscreenClick. Any other value throws NullPointerException.
     */
    public final int action;
    /**
     * Cast to CoverPlayerView inside invoke, so a wrong type fails with ClassCastException at
     * click time, not at construction.
     */
    public final Object owner;

    public ListenerClickHandler(int action, Object obj) {
        // Arity 1 for the Lambda base, matching the single View argument of invoke.
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PlayerViewListener listener = ((CoverPlayerView) this.owner).getListener();
                if (listener != null) {
                    listener.onCloseClick();
                }
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PlayerViewListener listener = ((CoverPlayerView) this.owner).getListener();
                if (listener != null) {
                    listener.onFullscreenClick();
                }
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            // A null view throws NullPointerException through the Kotlin parameter check before
            // the listener is looked up.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            PlayerViewListener listener = ((CoverPlayerView) this.owner).getListener();
            if (listener != null) {
                listener.onMiniClick();
            }
            return Unit.INSTANCE;
        }
    }
}
