package unnamed;

import android.view.View;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;
import app.player.popup2.LiveFinishPopup;
import app.player.popup2.PopupCustomViewListener;

/**
 * Click handler for a LiveFinishPopup owner. Id 0 calls onCloseClick and id 1 calls onHomeClick.
 */
public final class CustomViewClickListener extends Lambda implements Function1<View, Unit> {

    // selects which button of the popup this handler serves
    public final int id;
    public final Object owner;

    public CustomViewClickListener(int i, Object obj) {
        super(1);
        this.id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.id;
        if (i == 0) {
            Intrinsics.e(view, "it");
            PopupCustomViewListener popupCustomViewListener = ((LiveFinishPopup)this.owner).customViewListener;
            // A null customViewListener never falls through to a no-op; this path always ends in a
            // throw.
            if (popupCustomViewListener == null) {
                Intrinsics.l("customViewListener");
                throw null;
            }
            popupCustomViewListener.onCloseClick();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.e(view, "it");
            PopupCustomViewListener popupCustomViewListener2 = ((LiveFinishPopup)this.owner).customViewListener;
            if (popupCustomViewListener2 == null) {
                Intrinsics.l("customViewListener");
                throw null;
            }
            popupCustomViewListener2.onHomeClick();
            return Unit.INSTANCE;
        } else {
            // Any id other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }
}
