/*
 * Click handler for two PurchasePopup buttons: mode 0 calls onCloseClick and mode 1 calls
 * onHomeClick on the popup's PopupCustomViewListener.
 */
package app.player.popup;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListenerActionLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    public ListenerActionLambda(int i, Object purchasePopup) {
        super(1);
        mode = i;
        owner = purchasePopup;
    }

    @Override
    public final Unit invoke(View p0) {
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(p0, "it");
                PopupCustomViewListener popupCustomViewListener = ((PurchasePopup) owner).listener;
                // A missing listener is an error here, not a skipped call. The lateinit listener
                // must be assigned before any click, or the click throws
                // UninitializedPropertyAccessException naming "listener".
                if (popupCustomViewListener != null) {
                    popupCustomViewListener.onCloseClick();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(p0, "it");
                PopupCustomViewListener popupCustomViewListener2 = ((PurchasePopup) owner).listener;
                if (popupCustomViewListener2 != null) {
                    popupCustomViewListener2.onHomeClick();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            default:
                // Modes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
