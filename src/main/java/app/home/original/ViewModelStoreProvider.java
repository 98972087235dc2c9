/*
 * A Kotlin Function0 that returns a ViewModelStore, with the action code choosing its source. Code
 * 0 takes the store of the target fragment's activity. Code 1 invokes the target as a producer and
 * takes the store of the owner it returns. OriginalTotalFragment uses code 0 with itself for the
 * activity-scoped view model, and code 1 with a FragmentProvider for its own. The store is
 * resolved only when invoke runs, which createViewModelLazy defers until the view model is first
 * accessed.
 */
package app.home.original;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int action;
    public final Object target;

    public ViewModelStoreProvider(int action, Object obj) {
        super(0);
        this.action = action;
        this.target = obj;
    }

    /**
     * Resolves the ViewModelStore of the owner that ownerProducer returns, only when the
     * ViewModel is first requested (action 1).
     */
    public ViewModelStoreProvider(Function0 ownerProducer) {
        // The producer must return a ViewModelStoreOwner, or invoke fails with a
        // ClassCastException.
        this(1, ownerProducer);
    }

    // 0: store of the fragment's activity, 1: store of the owner returned by the target producer
    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                // Any action code other than 0 or 1 ends in a NullPointerException from throw
                // null.
                throw null;
            }
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Function0) this.target).invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
        // For code 0 the target must be a Fragment attached to an activity; otherwise
        // requireActivity throws IllegalStateException.
        ComponentActivity requireActivity = ((Fragment) this.target).requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
