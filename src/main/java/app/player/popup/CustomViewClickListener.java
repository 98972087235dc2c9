/*
 * Routes a click on a view of a finish popup to that popup's custom-view listener, choosing the
 * callback by a fixed id: 0 calls onCloseClick and 1 calls onHomeClick.
 */
package app.player.popup;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomViewClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    // selects which button of the popup this handler serves
    public final int id;
    /**
     * Must be a LiveFinishPopup, because invoke casts it for both ids.
     */
    public final Object owner;

    public CustomViewClickListener(int i, Object obj) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.id;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(view, "it");
            PopupCustomViewListener popupCustomViewListener = ((LiveFinishPopup)this.owner).listener6;
            // The listener is read at click time, so it must be set before the first click; if it
            // is still null, an UninitializedPropertyAccessException naming customViewListener is
            // thrown.
            if (popupCustomViewListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customViewListener");
                throw null;
            }
            popupCustomViewListener.onCloseClick();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(view, "it");
            // Uses the same lookup and null rule as id 0, but forwards to onHomeClick.
            PopupCustomViewListener popupCustomViewListener = ((LiveFinishPopup)this.owner).listener6;
            if (popupCustomViewListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customViewListener");
                throw null;
            }
            popupCustomViewListener.onHomeClick();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
