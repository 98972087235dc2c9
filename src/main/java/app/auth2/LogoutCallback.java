package app.auth2;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

import m2.a.Timber;

import t1.a.CancellableContinuation;

/**
 * Resumes a suspended logout and clears the token only after the logout call succeeds.
 */
public final class LogoutCallback extends Lambda implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation;
    public final AuthManager authManager;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // On failure the stored token and listeners are left untouched.
        if ((th = throwable) != null) {
            Timber.j(th, "로그아웃 실패");
            continuation.e(f2.a.u.a.u(th));
        } else {
            Timber.f("로그아웃 성공");
            // The token is cleared before resuming, so the caller already sees a null token.
            authManager.setAccessToken(null);
            continuation.e(Unit.a);
        }
        return Unit.a;

    }

    public LogoutCallback(CancellableContinuation<? super Unit> continuation, AuthManager authManager) {

        super(1);
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.authManager = authManager;

    }
}
