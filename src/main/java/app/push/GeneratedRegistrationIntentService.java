/*
 * Gives the registration intent service a dependency component and injects it before the base
 * onCreate runs. generatedComponent lazily builds one ServiceComponentManager per instance, and
 * onCreate casts its component to FCMRegistrationIntentServiceInjector and passes this, which must
 * be an FCMRegistrationIntentService or the cast fails.
 */
package app.push;

import android.app.IntentService;

import com.kakao.playball.notification.FCMRegistrationIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedRegistrationIntentService
    extends IntentService
    implements GeneratedComponentManager<Object> {
    /**
     * Created lazily, only once, with double-checked locking.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     *
     * @param name Used to name the worker thread.
     */
    public GeneratedRegistrationIntentService(String name) {
        super(name);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Re-checking under the lock keeps two racing threads from each building a manager;
            // volatile publishes the finished one to readers outside the lock.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // inject only once
        if (!injected) {
            // Setting the flag before injecting means a repeated onCreate on this instance skips
            // injection.
            injected = true;
            FCMRegistrationIntentServiceInjector injector = (FCMRegistrationIntentServiceInjector) generatedComponent();
            injector.injectRegistrationService((FCMRegistrationIntentService) this);
        }
        super.onCreate();
    }
}
