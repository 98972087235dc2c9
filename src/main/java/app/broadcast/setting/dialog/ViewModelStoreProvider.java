package app.broadcast.setting.dialog;

import c2.r.ViewModelStore;
import c2.r.ViewModelStoreOwner;

import h2.n.b.Function0;
import h2.n.c.Intrinsics;
import h2.n.c.Lambda;

/**
 * Asks the producer for its owner on every call. The owner must be a ViewModelStoreOwner, or the
 * cast throws ClassCastException.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore invoke = ((ViewModelStoreOwner) ownerProducer.invoke()).U();
        Intrinsics.d(invoke, "ownerProducer().viewModelStore");
        return invoke;
    }
}
