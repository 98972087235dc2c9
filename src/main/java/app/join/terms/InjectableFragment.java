/*
 * Base fragment that hooks Hilt injection into the fragment lifecycle. On the first attach it
 * wraps the framework context in a FragmentContextWrapper, then casts the generated component to
 * TermsHost and injects this fragment as a TermsFragment. getContext and onGetLayoutInflater both
 * expose wrapped contexts, so inflated views and callers see the component context rather than the
 * raw one. The component manager is created lazily under componentLock.
 */
package app.join.terms;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.tracking.ext.AnnotatedFragment;

import androidx.lifecycle.ViewModelProvider;


import app.player.util.PlayerUtilsKt;

// Wraps the fragment context and injects the fragment through the generated component on first attach.
public abstract class InjectableFragment extends AnnotatedFragment implements GeneratedComponentManager<Object> {

  public ContextWrapper componentContext;

  /**
   * volatile, so the unlocked first check in generatedComponent sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Ensures onTermsAttached runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes when no wrapper exists yet or the existing wrapper belongs to the same activity;
    // attaching to a different activity fails the check.
    boolean argument = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

    PlayerUtilsKt.checkArgument(argument,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    // Only the first attach builds the wrapper and injects; later attaches reuse both.
    if (componentContext == null) {
      Context superContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(superContext, this);
      if (!injected) {
        // The flag is set before the injection call, so an injection that throws is not retried.
        injected = true;
        ((TermsHost) generatedComponent()).onTermsAttached((TermsFragment) this);
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    LayoutInflater layoutInflater = LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(parentInflater, this));
    return layoutInflater;
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the wrapper is only built in onAttach.
    return componentContext;
  }

  // Creates the component manager once, with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
