package app.auth2;

import android.app.Application;

public final class AuthSessionProvider extends g.a.a.d.a {
    public final g.a.a.d.b sessionInfo;

    public final Application application;

    public AuthSessionProvider(Application application) {
        this.application = application;
        // One AuthSessionInfo is built per provider, and every call to a() returns it.
        this.sessionInfo = new AuthSessionInfo(application);
    }

    @Override
    public g.a.a.d.b a() {
        return this.sessionInfo;
    }
}
