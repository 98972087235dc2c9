/*
 * Completes the continuation from AuthManager.verifyIdentityAlt when the Kakao SDK reports the
 * identity check's outcome. A null error resumes it with Unit, and a non-null error resumes it
 * with that failure, so the waiting caller sees the exception thrown.
 */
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
public final class IdentityAltCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Unit> continuation;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        if ((th = throwable) != null) {
            Timber.e(th, "본인 인증 실패");
            continuation.resumeWith(ResultKt.createFailure(th));
        } else {
            Timber.d("본인 인증 성공");
            continuation.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;

    }

    public IdentityAltCallback(CancellableContinuation<? super Unit> continuation) {

        super(1);
        this.continuation = (CancellableContinuation<Unit>) continuation;

    }
}
