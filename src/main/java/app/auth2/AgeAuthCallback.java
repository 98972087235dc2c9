package app.auth2;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

import m2.a.Timber;

import t1.a.CancellableContinuation;

/**
 * Kakao api에서 던진 오류가 있으면 throwable이 같이 들어오고, 없으면 null이 들어오게 된다.
 * 연령 인증 실행 중 던져지는 오류
 */
public final class AgeAuthCallback extends Lambda implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Object> continuation;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // Null means age verification succeeded; otherwise the caller resumes with the failure.
        if ((th = throwable) != null) {
            Timber.j(th, "연령 인증 실패");
            continuation.e(f2.a.u.a.u(th));
        } else {
            Timber.a("연령 인증 성공");
            // Resumes with Unit even though the continuation is typed Object.
            continuation.e(Unit.a);
        }
        return Unit.a;

    }

    public AgeAuthCallback(CancellableContinuation<Object> continuation) {

        super(1);
        this.continuation = continuation;

    }
}
