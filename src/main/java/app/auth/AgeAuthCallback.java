package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Kakao api에서 던진 오류가 있으면 throwable이 같이 들어오고, 없으면 null이 들어오게 된다.
 * 연령 인증 실행 중 던져지는 오류
 */
public final class AgeAuthCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CancellableContinuation<Object> continuation;

    @Override
    public Unit invoke(Throwable throwable) {
        Throwable th;
        // Null means age verification succeeded; otherwise the caller resumes with the failure.
        if ((th = throwable) != null) {
            Timber.e(th, "연령 인증 실패");
            continuation.resumeWith(ResultKt.createFailure(th));
        } else {
            Timber.d("연령 인증 성공");
            // Resumes with Unit even though the continuation is typed Object.
            continuation.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;

    }

    public AgeAuthCallback(CancellableContinuation<Object> continuation) {

        super(1);
        this.continuation = continuation;

    }
}
