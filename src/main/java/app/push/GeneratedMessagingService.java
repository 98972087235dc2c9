/*
 * Gives the Firebase messaging service a dependency component and injects it before the base
 * onCreate runs. generatedComponent lazily builds one ServiceComponentManager per instance, and
 * onCreate casts its component to FCMMessagingServiceInjector and passes this, which must be an
 * FCMMessagingService or the cast fails.
 */
package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.kakao.playball.notification.FCMMessagingService;

public abstract class GeneratedMessagingService
    extends FirebaseMessagingService
    implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created lazily, only once, with double-checked locking.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager; the volatile field makes the finished manager visible to them.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // inject only once
        if (!injected) {
            injected = true;
            FCMMessagingServiceInjector injector = (FCMMessagingServiceInjector) generatedComponent();
            injector.injectMessagingService((FCMMessagingService) this);
        }
        super.onCreate();
    }
}
