/*
 * Base data-binding activity that wires in Hilt injection. On the first onCreate it gets the
 * activity component, which generatedComponent() builds lazily, casts it to ActivityBinder and
 * binds it to this instance as an AuthenticationActivity before the superclass onCreate runs. Only
 * an AuthenticationActivity can extend this, because of that cast. The default ViewModel factory
 * comes from PlayerUtilsKt.createViewModelFactory.
 */
package app.auth;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.ui.auth.AuthenticationActivity;

public abstract class HiltAuthenticationActivityBase<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements GeneratedComponentManager<Object> {
  /**
   * This is volatile so the double-checked creation in generatedComponent() publishes a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;
  /**
   * Dedicated lock for the lazy creation, so outside code that synchronizes on the activity itself
   * cannot contend with it.
   */
  public final Object componentLock = new Object();
  /**
   * Set before binding, so a repeated onCreate on the same instance does not bind twice.
   */
  public boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }

  @Override
  public final Object generatedComponent() {
    // lazily create the component manager, guarded by double-checked locking
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected members are ready for anything the
    // superclass onCreate triggers.
    if (!this.injected) {
      this.injected = true;
      ((ActivityBinder)this.generatedComponent()).bindTo((AuthenticationActivity)this);
    }

    super.onCreate(savedInstanceState);
  }
}
