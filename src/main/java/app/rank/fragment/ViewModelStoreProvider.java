package app.rank.fragment;

import c2.r.f0;
import c2.r.g0;

import h2.n.c.k;
import h2.n.c.l;

/**
 * Produces the view model store of whatever the owner producer returns on each call.
 */
public final class ViewModelStoreProvider extends l implements h2.n.b.a<f0> {
    public final h2.n.b.a ownerProducer;

    public ViewModelStoreProvider(h2.n.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public f0 invoke() {
        // The produced owner must be a g0, otherwise the cast throws.
        f0 viewModelStore = ((g0) this.ownerProducer.invoke()).U();
        k.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
