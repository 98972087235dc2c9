package app.rank.fragment;

import androidx.fragment.app.Fragment;

import h2.n.c.l;

/**
 * Returns the fragment it was built with, so the view model store comes from that fragment itself.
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
