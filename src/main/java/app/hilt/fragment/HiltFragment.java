/*
 * Base for a data-binding fragment that gets its dependencies from a Hilt fragment component. On
 * the first attach, ensureInjected wraps the host context in a FragmentContextWrapper, stores it
 * as componentContext, and calls the component's injector once, guarded by the injected flag.
 * generatedComponent builds the FragmentComponentManager lazily. getContext hands out the wrapper,
 * and onGetLayoutInflater wraps the inflater the same way, so views the fragment inflates see the
 * wrapped context.
 */
package app.hilt.fragment;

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

import app.tracking.ext.BindingHostFragment;
import app.player.util.PlayerUtilsKt;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment<BINDING extends ViewDataBinding>
    extends BindingHostFragment<BINDING>
    implements GeneratedComponentManager<Object> {

  /**
   * Null until the first onAttach; because getContext returns this field, getContext is null
   * before attach.
   */
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field is read first, then checked again under the lock,
    // so only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureInjected() {
    if (componentContext == null) {
      final Context context = super.getContext();
      componentContext =
          new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!injected) {
        // The flag is set before injecting. The cast requires the concrete subclass to be a
        // LoginFragment.
        injected = true;
        ((FragmentInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
      }
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a repeated attach, the activity must be the same one found from the stored wrapper.
    PlayerUtilsKt.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureInjected();
  }

  @Override
  public void onAttach(Context context) {
    // The base attach runs before ensureInjected, which reads super.getContext().
    super.onAttach(context);
    ensureInjected();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }
}
