package app.player.view;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

/**
 * Purchase click callback taking one argument.
 */
public final class PurchaseClickHandler extends Lambda implements Function1 {
    public final TvodPreviewView owner;

    /**
     * The argument is ignored. It does nothing when no listener is set.
     */
    @Override
    public Object invoke(Object p) {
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
