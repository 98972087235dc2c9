package app.util2;

import androidx.fragment.app.Fragment;

/**
 * Predicate used by getFragments; passes only non-null fragments for which A0() returns true.
 */
public final class FragmentAliveFilter implements g.d.b.a.c {
    public static final FragmentAliveFilter INSTANCE = new FragmentAliveFilter();

    @Override // g.d.b.a.c
    public final boolean d(final Object o) {
        final Fragment fragment = (Fragment)o;
        return fragment != null && fragment.A0();
    }
}
