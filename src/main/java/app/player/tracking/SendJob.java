package app.player.tracking;

import app.http.request.HttpRequest2;
import app.player.util.Logger;

import kotlin.Unit;
import h2.k.j.a.i;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends one HttpRequest2 and returns a unit result whether the request succeeds or fails.
 */
@h2.k.j.a.e(c = "com.kakao.tv.player.common.delegate.Tracker$send$1", f = "Tracker.kt", l = {}, m = "invokeSuspend")
public final class SendJob extends i implements Function2<CoroutineScope, h2.k.d<? super Unit>, Object> {
    public final HttpRequest2 request;

    @Override
    public final Object f(Object scope, Object continuation) {
        h2.k.d completion = (h2.k.d) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        HttpRequest2 req = this.request;
        completion.c();
        f2.a.u.a.j0(Unit.INSTANCE);
        // Exceptions from execute are logged, not rethrown, so a failed tracking request never
        // reaches the player.
        try {
            req.execute();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object l(Object result) {
        f2.a.u.a.j0(result);
        try {
            this.request.execute();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    public SendJob(HttpRequest2 request, h2.k.d completion) {
        super(2, completion);
        this.request = request;
    }

    // Each completion gets a new SendJob sharing the same request object.
    @Override
    public final h2.k.d<Unit> a(Object value, h2.k.d<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (h2.k.d<Unit>) (h2.k.d) new SendJob(this.request, completion);
    }
}
