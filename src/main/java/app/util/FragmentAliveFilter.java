package app.util;

import androidx.fragment.app.Fragment;

/**
 * Predicate used by getFragments; passes only non-null fragments that are added.
 */
public final class FragmentAliveFilter implements com.google.common.base.Predicate<Object> {
    public static final FragmentAliveFilter INSTANCE = new FragmentAliveFilter();

    @Override
    public final boolean apply(final Object o) {
        final Fragment fragment = (Fragment)o;
        return fragment != null && fragment.isAdded();
    }
}
