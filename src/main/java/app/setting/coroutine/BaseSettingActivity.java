/*
 * Base activity for the settings screen. It provides Hilt's component manager and injects the
 * SettingActivity instance before the normal onCreate runs. The component manager is created
 * lazily under a lock, and the injected flag limits injection to once per instance.
 */
package app.setting.coroutine;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;

import com.kakao.playball.ui.setting.SettingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseSettingActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING>
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return PlayerUtilsKt.createViewModelFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are set before base-class setup. The
    // cast throws ClassCastException for any subclass other than SettingActivity.
    if (!injected) {
      injected = true;
      ((SettingActivityInjector) generatedComponent()).injectSettingActivity((SettingActivity) this);
    }
    super.onCreate(savedInstanceState);
  }
}
