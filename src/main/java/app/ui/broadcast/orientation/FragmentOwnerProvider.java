/*
 * A zero-argument function that always returns the fragment it was built with;
 * ViewModelStoreProvider calls it to choose whose ViewModelStore holds the view model.
 */
package app.ui.broadcast.orientation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public Fragment invoke() {
        return fragment;
    }

    public FragmentOwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
