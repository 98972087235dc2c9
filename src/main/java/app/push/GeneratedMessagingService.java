package app.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.kakao.playball.notification.FCMMessagingService;

public abstract class GeneratedMessagingService
    extends FirebaseMessagingService
    implements e2.a.b.b {
    /**
     * Created lazily, only once, with double-checked locking.
     */
    public volatile e2.a.a.c.c.f componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object h() {
        // The second null check inside the lock stops two threads each creating a manager;
        // volatile makes the finished instance visible.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e2.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public void onCreate() {
        // inject only once
        if (!injected) {
            // Injection runs before super.onCreate, so injected fields are set before base setup.
            injected = true;
            FCMMessagingServiceInjector injector = (FCMMessagingServiceInjector) h();
            injector.injectMessagingService((FCMMessagingService) this);
        }
        super.onCreate();
    }
}
