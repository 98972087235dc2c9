package app.channel.home;

import androidx.fragment.app.Fragment;

import h2.n.c.l;

/**
 * Returns the fragment it was given. This makes that fragment the store owner for kind 2 of
 * ViewModelStoreProvider.
 */
public final class FragmentProvider extends l implements h2.n.b.a<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
