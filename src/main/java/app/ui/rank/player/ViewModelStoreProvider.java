package app.ui.rank.player;

import c2.r.f0;
import c2.r.g0;

import h2.n.b.a;
import h2.n.c.l;

public final class ViewModelStoreProvider extends l implements a<f0> {

    public final a ownerProducer;

    @Override
    public f0 invoke() {
        // The store is read at call time. The owner must implement g0 or the cast throws.
        f0 viewModelStore = ((g0) ownerProducer.invoke()).U();
        return viewModelStore;
    }

    public ViewModelStoreProvider(a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
