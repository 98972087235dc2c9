/*
 * Click callback for the preview's purchase button; it passes the click on to the owner's purchase
 * listener and returns Unit.
 */
package app.player.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseClickHandler extends Lambda implements Function1 {
    public final TvodPreviewView owner;

    @Override
    public Object invoke(Object p) {
        // The listener is read at click time, so one set after construction is still used; with
        // none set the click does nothing.
        TvodPreviewView.PurchaseListener listener = owner.getListener();
        if (listener != null) {
            listener.onPurchaseClick();
        }

        return Unit.INSTANCE;
    }

    public PurchaseClickHandler(TvodPreviewView owner) {
        super(1);
        this.owner = owner;
    }
}
