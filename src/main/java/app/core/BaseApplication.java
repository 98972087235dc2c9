package app.core;

import com.kakao.playball.AppApplication;

import e2.a.b.b;

public abstract class BaseApplication extends app.request.BaseApplication implements b {

    public final e2.a.a.c.c.c coreComponent;

    {
        // Built in an instance initializer, so the component exists before onCreate calls h().
        coreComponent = new e2.a.a.c.c.c(new e2.a.a.c.c.d() {});
    }

    @Override
    public final Object h() {
        return coreComponent.h();
    }

    /**
     * Initialization runs before the superclass onCreate; the cast throws unless h() returns an
     * AppInitializer.
     */
    @Override public void onCreate() {
        ((AppInitializer) h()).initialize((AppApplication) this);
        super.onCreate();
    }
}
