/*
 * Base fragment that runs dependency injection when it is attached and serves a context wrapped
 * with this fragment. Both onAttach overloads end in injectIfNeeded. On its first run, that method
 * builds the context wrapper, casts the lazily created component to FragmentInjector and has it
 * inject this object as a QualitySettingFragment. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so getContext returns null until the first attach.
 */
package app.setting.quality;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.player.util.PlayerUtilsKt;
import app.tracking.ext.AnnotatedFragment;

public abstract class HiltBaseFragment extends AnnotatedFragment
    implements GeneratedComponentManager<Object> {

  /**
   * Created at most once by generatedComponent; volatile so the unlocked null check sees a manager
   * that another thread has published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock;
  public ContextWrapper contextWrapper;
  /**
   * Set to true before inject2 runs, so a later pass through injectIfNeeded cannot inject a second
   * time.
   */
  public boolean injected;

  public HiltBaseFragment() {
    this.componentLock = new Object();
    this.injected = false;
  }

  // Called on attach to an activity
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    // A wrapper left from an earlier attach must resolve to this same activity; a different
    // activity clears the flag that is passed to checkArgument.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameActivity = false;
    }
    PlayerUtilsKt.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.injectIfNeeded();
  }

  // Called on attach to a context
  @Override
  public void onAttach(final Context contextWrapper) {
    super.onAttach(contextWrapper);
    this.injectIfNeeded();
  }

  public final void injectIfNeeded() {
    if (this.contextWrapper == null) {
      // super.getContext is needed because the override below returns contextWrapper, which is
      // still null at this point.
      final Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      if (!this.injected) {
        this.injected = true;
        ((FragmentInjector)this.generatedComponent())
            .inject2((QualitySettingFragment)this);
      }
    }
  }

  // Supplies the view model factory
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createFragmentViewModelFactory(this);
  }

  // Wraps the layout inflater with the component context
  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call wraps the base inflater in a new FragmentContextWrapper tied to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Returns the component context wrapper
  @Override
  public Context getContext() {
    return this.contextWrapper;
  }

  // Lazily creates the component manager and returns its component
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from building two managers.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }
}
