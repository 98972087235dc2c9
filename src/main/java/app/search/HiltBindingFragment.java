/*
 * Provides a binding-based fragment base that wraps its host context once on attach, lazily and
 * thread-safely creates a component manager for the fragment, and on first attach uses the
 * resulting component to inject the fragment as a SearchFragment. Both attach callbacks route into
 * initializeComponentContext, while getContext and the layout inflater hand out the wrapped
 * context instead of the raw one.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.tracking.ext.BindingHostFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<BINDING extends ViewDataBinding> extends BindingHostFragment<BINDING> implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully published manager
   * created on another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A repeated attach passes this check only when the already wrapped context resolves to the
    // same activity; a different activity fails it.
    app.player.util.PlayerUtilsKt.checkArgument(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.player.util.PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  // Wraps the context once and injects the fragment on first attach
  public final void initializeComponentContext() {
    // Later attaches find the wrapper already set and neither wrap the context again nor inject
    // again.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        // The flag is set before register so injection happens once; the cast throws
        // ClassCastException if the subclass is not a SearchFragment.
        injected = true;
        ((ComponentRegistrar) generatedComponent()).register((SearchFragment) this);
      }
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach has built the wrapper.
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
