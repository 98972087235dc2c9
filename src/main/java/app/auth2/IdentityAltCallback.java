package app.auth2;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

import m2.a.Timber;

import t1.a.CancellableContinuation;

/**
 * Kakao api에서 던진 오류가 있으면 throwable이 같이 들어오고, 없으면 null이 들어오게 된다.
 * 본인인증 실행 중 던져지는 오류
 */
public final class IdentityAltCallback extends Lambda implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // Null means the alternate identity check succeeded; any throwable resumes the caller with
        // that failure.
        if ((th = throwable) != null) {
            Timber.j(th, "본인 인증 실패");
            continuation.e(f2.a.u.a.u(th));
        } else {
            Timber.a("본인 인증 성공");
            continuation.e(Unit.a);
        }
        return Unit.a;

    }

    public IdentityAltCallback(CancellableContinuation<? super Unit> continuation) {

        super(1);
        // Narrowed from the wildcard type so the continuation accepts Unit.
        this.continuation = (CancellableContinuation<Unit>) continuation;

    }
}
