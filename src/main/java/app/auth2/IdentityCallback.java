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
public final class IdentityCallback extends Lambda implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation; // 생성자에서 할당 받음

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // A null throwable counts as success; a non-null one resumes the waiting coroutine with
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

    public IdentityCallback(CancellableContinuation<? super Unit> continuation) {

        super(1);
        // The cast narrows the wildcard type so the continuation can be resumed with Unit.
        this.continuation = (CancellableContinuation<Unit>) continuation;

    }
}
