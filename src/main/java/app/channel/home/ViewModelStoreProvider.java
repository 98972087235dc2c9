package app.channel.home;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import c2.r.f0;
import c2.r.g0;

import h2.n.c.k;
import h2.n.c.l;

/**
 * Kinds 0 and 1 return the host activity's store, which shares those view models with the
 * activity. Any kind outside 0 to 2 throws NullPointerException.
 */
public final class ViewModelStoreProvider extends l implements h2.n.b.a<f0> {
    public final int kind;
    public final Object owner;

    public ViewModelStoreProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final f0 invoke() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                k.d(activity, "requireActivity()");
                f0 store = activity.getViewModelStore();
                k.d(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                k.d(activity, "requireActivity()");
                f0 store = activity.getViewModelStore();
                k.d(store, "requireActivity().viewModelStore");
                return store;
            }
            // Calls owner as a producer and takes the store from its result, so the scope is
            // whatever that producer returns.
            case 2: {
                f0 store = ((g0)
                    ((h2.n.b.a) owner).invoke()).U();
                k.d(store, "ownerProducer().viewModelStore");
                return store;
            }
            default:
                throw null;
        }
    }
}
