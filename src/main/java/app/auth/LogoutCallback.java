/*
 * Completes AuthManager.logout's continuation once the Kakao SDK reports the logout result, and
 * clears the session when the logout succeeds.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlinx.coroutines.CancellableContinuation;

public final class LogoutCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation;
    public final AuthManager authManager;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        if ((th = throwable) != null) {
            Timber.e(th, "로그아웃 실패");
            continuation.resumeWith(ResultKt.createFailure(th));
        } else {
            Timber.i("로그아웃 성공");
            // The token is cleared before resuming, so listeners are notified and any scheduled
            // refresh is cancelled before the logout caller continues; a failed logout keeps the
            // current token.
            authManager.setAccessToken(null);
            continuation.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;

    }

    public LogoutCallback(CancellableContinuation<? super Unit> continuation, AuthManager authManager) {

        super(1);
        this.continuation = (CancellableContinuation<Unit>) continuation;
        this.authManager = authManager;

    }
}
