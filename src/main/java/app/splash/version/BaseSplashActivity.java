/*
 * Abstract splash base that supplies a Hilt activity component and injects the SplashActivity
 * subclass once, before super.onCreate runs. generatedComponent lazily builds one
 * ActivityComponentManager and returns its component, which onCreate casts to
 * SplashActivityInjector. View models come from PlayerUtilsKt.createViewModelFactory.
 */
package app.splash.version;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BindingActivity;

import com.kakao.playball.ui.splash.SplashActivity;

import app.player.util.PlayerUtilsKt;

public abstract class BaseSplashActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops concurrent callers from creating
        // two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag keeps a repeated onCreate on the same instance from injecting twice.
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) generatedComponent())
                    .inject((SplashActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
