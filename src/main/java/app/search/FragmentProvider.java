/*
 * Wraps a fragment as a Kotlin function that takes no arguments and returns that fragment.
 * SearchFragment passes it to ViewModelStoreProvider, so its view model is kept in its own store.
 */
package app.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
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
