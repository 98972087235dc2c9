/*
 * Base activity that wires Hilt member injection into the web screen. generatedComponent lazily
 * creates one ActivityComponentManager and returns its component. inject casts that component to
 * WebActivityInjector and injects the concrete WebActivity once. onCreate runs inject before the
 * superclass, so injected members are set before BindingActivity's onCreate runs. Default
 * ViewModels come from the shared player factory helper.
 */
package ui.web;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.ui.web.WebActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BindingActivity;
import app.player.util.PlayerUtilsKt;

public abstract class WebActivityBase<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread that sees a non-null manager in the unlocked check also sees it
     * fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector runs, so repeated inject calls, such as a second onCreate, do
     * nothing.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WebActivityInjector) generatedComponent()).inject((WebActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }
}
