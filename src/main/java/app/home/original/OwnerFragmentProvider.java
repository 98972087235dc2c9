/*
 * Returns the fragment it was constructed with, and serves as the owner producer that
 * ViewModelStoreProvider wraps when HomeOriginalTabFragment builds its view-model lazy.
 */
package app.home.original;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
