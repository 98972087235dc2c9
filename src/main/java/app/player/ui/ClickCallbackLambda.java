/*
 * Turns a tap into a close request on the subtitle listener of the SubtitleLayout passed as owner.
 * The owner is cast on every call, so an owner of any other type throws ClassCastException.
 */
package app.player.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both indices do the same thing: they forward to the subtitle listener's onCloseClicked when a
 * listener is set.
 */
public final class ClickCallbackLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    /**
     * Must be a SubtitleLayout, because each call casts it before reading the listener.
     */
    public final Object owner;

    public ClickCallbackLambda(int index, Object owner) {
        super(1);

        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(View view) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                // A null view throws here, before the listener is read.
                Intrinsics.checkNotNullParameter(view, "it");
                // The listener is read at each tap, so a listener set or cleared later applies to
                // the next tap.
                SubtitleLayout.SubtitleListener listener = ((SubtitleLayout) this.owner).listener;
                if (listener != null) {
                    listener.onCloseClicked();
                }

                return Unit.INSTANCE;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            SubtitleLayout.SubtitleListener listener = ((SubtitleLayout) this.owner).listener;
            if (listener != null) {
                listener.onCloseClicked();
            }

            return Unit.INSTANCE;
        }
    }
}
