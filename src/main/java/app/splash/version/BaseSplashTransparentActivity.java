package app.splash.version;

import android.os.Bundle;

import c2.r.e0;

import com.kakao.playball.ui.splash.SplashTransparentActivity;

import app.player.util.PlayerUtilsKt;

public abstract class BaseSplashTransparentActivity extends c2.b.c.h implements e2.a.b.b {

    public volatile e2.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public e0.b F() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    /**
     * Double-checked lazy creation. The volatile field makes the manager visible to other threads
     * only once it is fully built.
     */
    @Override
    public final Object h() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e2.a.a.c.c.a(this);
                }
            }
        }
        return componentManager.h();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects once, before super.onCreate uses any injected field. The cast means only a
        // SplashTransparentActivity may extend this.
        if (!injected) {
            injected = true;
            ((SplashTransparentActivityInjector) h())
                    .inject((SplashTransparentActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
