/*
 * Base activity that injects a HomeActivity from a lazily built Hilt activity component before the
 * base onCreate runs.
 */
package app.home;

import android.os.Bundle;

import app.player.util.PlayerUtilsKt;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.kakao.playball.ui.home.HomeActivity;

public abstract class HiltActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field, so only one ActivityComponentManager is built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected members are already set during the base
    // class's setup. The flag stops a second injection on the same instance.
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }
}
