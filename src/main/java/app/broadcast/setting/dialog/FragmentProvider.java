package app.broadcast.setting.dialog;

import androidx.fragment.app.Fragment;

import h2.n.b.Function0;
import h2.n.c.Lambda;

/**
 * Always returns the same fragment given at construction, so store lookups resolve to it.
 */
public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
