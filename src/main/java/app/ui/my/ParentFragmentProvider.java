/*
 * Function0 that always returns the fragment it was built with; MyFragment passes itself, so
 * ViewModelStoreProducer mode 1 yields that fragment's own ViewModelStore.
 */
package app.ui.my;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment2;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment2 = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment2;
    }
}
