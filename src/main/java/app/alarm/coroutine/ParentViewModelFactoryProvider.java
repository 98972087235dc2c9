/*
 * Supplies the view model factory for AlarmFragment's viewModel lazy. It returns the host
 * activity's default factory, which matches the activity store from ParentViewModelStoreProvider.
 * It runs when the lazy is first read, so the fragment must be attached; otherwise requireActivity
 * throws.
 */
package app.alarm.coroutine;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_parentViewModels;

    public ParentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_parentViewModels = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ComponentActivity requireActivity = this.$this_parentViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return requireActivity.getDefaultViewModelProviderFactory();
    }
}
