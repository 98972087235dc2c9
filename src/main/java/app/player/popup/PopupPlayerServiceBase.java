package app.player.popup;

import c2.r.q;

import com.kakao.playball.ui.player.popup.PopupPlayerService;

import e2.a.a.c.c.f;
import e2.a.b.b;

public abstract class PopupPlayerServiceBase extends q implements b {
    /**
     * Volatile so a thread that skips the lock still sees a fully built holder; double-checked
     * locking relies on it.
     */
    public volatile f componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Creates the component holder once, with double-checked locking.
    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.h();
    }

    // Injects the service a single time before it starts.
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((PopupPlayerInjector) h()).injectService((PopupPlayerService) this);
        }
        // Injection runs before super.onCreate, so injected members are set when the base starts.
        super.onCreate();
    }
}
