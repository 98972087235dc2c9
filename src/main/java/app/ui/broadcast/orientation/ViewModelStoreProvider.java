package app.ui.broadcast.orientation;

import c2.r.f0;
import c2.r.g0;

import h2.n.c.k;
import h2.n.c.l;

public final class ViewModelStoreProvider extends l implements h2.n.b.a<f0> {

    public final h2.n.b.a producer;

    @Override
    public Object invoke() {
        // The producer is called on every invoke, so the owner is looked up lazily rather than at
        // construction.
        f0 viewModelStore = ((g0) this.producer.invoke()).U();
        k.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(final h2.n.b.a ownerProducer) {
        super(0);
        this.producer = ownerProducer;
    }
}
