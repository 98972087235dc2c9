package app.splash.version;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import c2.r.e0;

import app.ui.base.BindingActivity;

import com.kakao.playball.ui.splash.SplashActivity;

import app.player.util.PlayerUtilsKt;

public abstract class BaseSplashActivity<BINDING extends ViewDataBinding> extends BindingActivity<BINDING> implements e2.a.b.b {

    public volatile e2.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public e0.b F() {
        return PlayerUtilsKt.createViewModelFactory(this);
    }

    /**
     * Creates the component manager at most once. The volatile field plus the second null check
     * inside the lock stop two threads from each building one.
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
        // Injection must come before super.onCreate so injected fields are ready for it. The flag
        // keeps a repeated onCreate from injecting twice. The cast requires this to be a
        // SplashActivity.
        if (!injected) {
            injected = true;
            ((SplashActivityInjector) h())
                    .inject((SplashActivity) this);
        }
        super.onCreate(savedInstanceState);
    }
}
