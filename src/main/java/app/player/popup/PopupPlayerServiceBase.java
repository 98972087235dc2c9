/*
 * Base for the popup player service. It builds its Hilt component manager lazily and injects the
 * concrete PopupPlayerService once, before the lifecycle service's own onCreate runs.
 */
package app.player.popup;

import androidx.lifecycle.LifecycleService;

import com.kakao.playball.ui.player.popup.PopupPlayerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PopupPlayerServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Creates the component holder once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Injects the service a single time before it starts.
    @Override
    public void onCreate() {
        if (!injected) {
            // The flag is set first; the cast to PopupPlayerService throws if the subclass is any
            // other type.
            injected = true;
            ((PopupPlayerInjector) generatedComponent()).injectService((PopupPlayerService) this);
        }
        super.onCreate();
    }
}
