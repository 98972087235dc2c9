/*
 * Wraps a fragment as a no-argument function whose invoke returns that same fragment, so
 * ViewModelStoreProvider can reach its ViewModelStore.
 */
package app.auth.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
