/*
 * Supplies the ViewModelStore for a lazily created ViewModel, and index picks where that store
 * comes from. With index 0, source is a Fragment, and the store of its host activity is returned,
 * so those ViewModels are shared across the activity. With indexes 1 to 3, source is a Function0
 * that produces a ViewModelStoreOwner, and that owner's store is returned.
 */
package app.player.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final int index;
    public final Object source;

    @Override
    public final ViewModelStore invoke() {
      switch (index) {
        case 0:
          ComponentActivity requireActivity = ((Fragment) source).requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          ViewModelStore viewModelStore = requireActivity.getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
          return viewModelStore;
        case 1:
          // Cases 1 to 3 run the same code. The producer is invoked on every call, and its result
          // is cast to ViewModelStoreOwner.
          ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0) source).invoke()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore2, "ownerProducer().viewModelStore");
          return viewModelStore2;
        case 2:
          ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Function0) source).invoke()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore3, "ownerProducer().viewModelStore");
          return viewModelStore3;
        case 3:
          ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((Function0) source).invoke()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(viewModelStore4, "ownerProducer().viewModelStore");
          return viewModelStore4;
      }
      // Any other index ends in throw null, which raises a NullPointerException.
      throw null;
    }

    public OwnerViewModelStoreGetter(int index, Object source) {
      super(0);
      this.index = index;
      this.source = source;
    }
}
