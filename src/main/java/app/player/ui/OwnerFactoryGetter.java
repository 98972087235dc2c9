/*
 * Supplies the ViewModel factory for a lazily created ViewModel: each invoke asks the fragment's
 * host activity for its default factory, so ViewModels resolved with it are built the same way as
 * the activity's own.
 */
package app.player.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
      // requireActivity throws when the fragment is not attached, so invoke must only run after
      // attach.
      ComponentActivity requireActivity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
      return requireActivity.getDefaultViewModelProviderFactory();
    }

    public OwnerFactoryGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }
}
