/*
 * Wraps one HttpRequest as the coroutine body that ActionTracker, PlaybackQoeTracker and
 * PvtTracker launch. Running it executes the request once, logs any Exception instead of letting
 * it escape, and finishes with Unit. create makes a new instance holding the same request for the
 * continuation it is given.
 */
package app.player.tracking;

import app.http.request.HttpRequest;
import app.player.util.Logger;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends one HttpRequest and returns a unit result whether the request succeeds or fails.
 */
@DebugMetadata(c = "com.kakao.tv.player.common.delegate.Tracker$send$1", f = "Tracker.kt", l = {}, m = "invokeSuspend")
public final class SendJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed unchanged to every copy made in create.
    public final HttpRequest request;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        HttpRequest req = this.request;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        try {
            req.execute();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows a failure passed in as the resume result before the request
        // runs.
        ResultKt.throwOnFailure(result);
        try {
            this.request.execute();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation parameters that invoke takes.
    public SendJob(HttpRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SendJob(this.request, completion);
    }
}
