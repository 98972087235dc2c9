package app.channel.home;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import c2.r.e0;

import h2.n.c.k;
import h2.n.c.l;

/**
 * Supplies the host activity's default ViewModel factory. Kinds 0 and 1 behave the same. Any other
 * kind throws NullPointerException.
 */
public final class ViewModelStoreOwnerProvider extends l implements h2.n.b.a<e0.b> {
    public final int kind;
    public final Object owner;

    public ViewModelStoreOwnerProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final e0.b invoke() {
        switch (kind) {
            case 0: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                k.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                ComponentActivity activity = ((Fragment) owner).requireActivity();
                k.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
            default:
                throw null;
        }
    }
}
