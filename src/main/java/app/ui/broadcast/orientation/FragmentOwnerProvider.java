package app.ui.broadcast.orientation;

import androidx.fragment.app.Fragment;

import h2.n.c.l;

/**
 * Supplies this fragment as the owner whose view model store is used.
 */
public final class FragmentOwnerProvider extends l implements h2.n.b.a<Fragment> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
