/*
 * Supplies the ViewModelStore for AlarmFragment's viewModel lazy, using the host activity's store
 * rather than the fragment's.
 */
package app.alarm.coroutine;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_parentViewModels;

    public ParentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_parentViewModels = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        ComponentActivity requireActivity = this.$this_parentViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The activity store lets the view model outlive each fragment and be shared by every
        // fragment in that activity that asks for the same class.
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
