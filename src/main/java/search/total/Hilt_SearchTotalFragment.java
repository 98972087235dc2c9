/*
 * Gives the all-results search tab its dependency-injection base. On first attach it wraps the
 * host context and injects the concrete SearchTotalFragment through SearchTotalInjector, taken
 * from the fragment component. The component manager is created lazily under a lock, so all
 * callers share one instance. getContext and the layout inflater both hand out wrapped contexts,
 * and ViewModels come from a factory built from this fragment.
 */
package search.total;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.search.SearchTabFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchTotalFragment extends SearchTabFragment implements GeneratedComponentManager {
  /**
   * Stays null until the first onAttach. Its being set is what blocks repeat injection, and
   * getContext returns it, so getContext yields null before attach.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so a thread that skips the lock in generatedComponent still sees the manager fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach always passes, since no wrapper exists yet. A re-attach passes only when
    // the existing wrapper belongs to the same activity; otherwise the check fails with the
    // message.
    ContextWrapper wrapper = componentContext;
    PlayerUtilsKt.checkArgument(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Called from both onAttach overloads; only the first call does any work.
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  /**
   * Wraps super.getContext(), the unwrapped host context, since the overridden getContext would
   * still return null at this point. The injected flag keeps injection to one run per instance.
   */
  public final void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        injected = true;
        ((SearchTotalInjector) generatedComponent()).injectSearchTotalFragment((SearchTotalFragment) this);
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first null check avoids the lock on later calls; the second, inside the lock, keeps two
    // racing threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context tied to this fragment, so they resolve dependencies through its
    // component.
    LayoutInflater createdInflater = LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return createdInflater;
  }
}
