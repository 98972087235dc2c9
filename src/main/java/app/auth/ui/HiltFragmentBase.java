/*
 * Base data-binding fragment that adds Hilt injection. On attach it wraps the fragment's context
 * in a FragmentContextWrapper once. On that first pass it gets the fragment component, which
 * generatedComponent() builds lazily, casts it to InjectableFragment and injects itself as a
 * ProfileEditFragment. getContext() and the layout inflater both use the wrapped context, so
 * lookups and inflated views go through the Hilt wrapper.
 */
package app.auth.ui;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.BindingHostFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. injectIfNeeded treats it as the marker that setup has already
   * run, and getContext() returns it, so getContext() is null before attach.
   */
  public ContextWrapper contextWrapper;
  /**
   * This is volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Re-attaching to a different activity fails this check, because the stored wrapper would
    // still resolve to the earlier one.
    PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  public final void injectIfNeeded() {
    // Both onAttach overloads call here. The null check stops the wrapper from being rebuilt and
    // injection from repeating when both fire for one attach.
    if (this.contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!this.injected) {
        this.injected = true;
        ((InjectableFragment)this.generatedComponent()).injectProfileEditFragment((ProfileEditFragment)this);
      }
    }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt over a FragmentContextWrapper so views inflated for this fragment
    // see the fragment-scoped context.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  @Override
  public Context getContext() {
    return this.contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // lazily create the component manager, guarded by double-checked locking
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }
}
