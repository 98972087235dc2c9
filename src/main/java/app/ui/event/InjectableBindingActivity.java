/*
 * Activity base that lazily creates a Hilt ActivityComponentManager, injects itself as an
 * EventActivity once before the superclass onCreate runs, and returns
 * PlayerUtilsKt.createViewModelFactory(this) as its default ViewModel factory.
 */
package app.ui.event;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.kakao.playball.ui.event.EventActivity;

public abstract class InjectableBindingActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unsynchronized read see a fully built
    // manager, and the lock ensures only one manager is created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection happens once per instance and before super.onCreate; the cast fails unless this
    // object is an EventActivity.
    if (!injected) {
      injected = true;
      ((EventActivityInjector) generatedComponent()).inject((EventActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }
}
