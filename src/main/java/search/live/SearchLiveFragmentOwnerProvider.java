/*
 * Returns, on every invoke, the fragment it was built with; SearchLiveViewModelStoreProvider calls
 * it to reach the owner whose store holds the live ViewModel.
 */
package search.live;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchLiveFragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public SearchLiveFragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Fragment invoke() {
        return fragment;
    }
}
