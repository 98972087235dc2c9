package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Kakao api에서 던진 오류가 있으면 throwable이 같이 들어오고, 없으면 null이 들어오게 된다.
 * 본인인증 실행 중 던져지는 오류
 */
public final class IdentityCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation; // 생성자에서 할당 받음

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // A null throwable counts as success; a non-null one resumes the waiting coroutine with
        // that failure.
        if ((th = throwable) != null) {
            Timber.e(th, "본인 인증 실패");
            continuation.resumeWith(ResultKt.createFailure(th));
        } else {
            Timber.d("본인 인증 성공");
            continuation.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;

    }

    public IdentityCallback(CancellableContinuation<? super Unit> continuation) {

        super(1);
        // The cast narrows the wildcard type so the continuation can be resumed with Unit.
        this.continuation = (CancellableContinuation<Unit>) continuation;

    }
}
