/*
 * Base activity that injects MyActivity from a lazily built activity component and supplies a
 * view-model factory built from this activity. The component manager is created at most once under
 * double-checked locking. The injected flag limits injection to the first onCreate on this
 * instance.
 */
package app.ui.my;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.player.util.PlayerUtilsKt;
import app.ui.base.BindingActivity;

import com.kakao.playball.ui.my.MyActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMyActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the double-checked creation publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Injects the activity once, before the base class runs onCreate.
    @Override
    public void onCreate(Bundle bundle) {
        // The cast assumes the concrete subclass is MyActivity; any other subclass fails here with
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((MyActivityInjector) generatedComponent()).inject((MyActivity) this);
        }
        super.onCreate(bundle);
    }
}
