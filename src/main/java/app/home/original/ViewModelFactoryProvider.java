/*
 * A Kotlin Function0 that, when invoked, returns the default ViewModelProvider.Factory of the
 * fragment's host activity. OriginalTotalFragment pairs it with the activity's store, so
 * HomeActivityViewModel is built exactly as the activity would build it.
 */
package app.home.original;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModel;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // view model is first requested.
        ComponentActivity requireActivity = this.$this_activityViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
