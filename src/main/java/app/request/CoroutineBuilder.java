package app.request;

import androidx.annotation.NonNull;

import h2.Unit;
import h2.k.Continuation;
import h2.n.b.Function0;
import h2.n.b.Function1;
import h2.n.b.Function2;
import h2.n.c.Intrinsics;

import t1.a.CoroutineScope;

/**
 * Holds a suspend procedure and optional callbacks. Callbacks stay null until set, so readers must
 * check for null.
 */
public final class CoroutineBuilder<T> {

    @NonNull
    public final Function2<CoroutineScope, Continuation<? super T>, Object> procedure;

    public Function1<? super T, Unit> onSuccess;

    public Function1<? super Throwable, Unit> onError;

    public Function0<Unit> onCancel;

    public CoroutineBuilder(
            @NonNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> procedure
    ) {
        // An unchecked cast that only drops the wildcard variance; erasure means no type check
        // happens at runtime.
        this.procedure = (Function2<CoroutineScope, Continuation<? super T>, Object>) (Function2) procedure;
    }

    /**
     * Each setter replaces any earlier callback, so only the last one set is kept.
     */
    public final void setOnSuccess(Function1<? super T, Unit> block) {
        Intrinsics.e(block, "block");
        this.onSuccess = block;
    }

    public final void setOnError(Function1<? super Throwable, Unit> block) {
        Intrinsics.e(block, "block");
        this.onError = block;
    }

    public final void setOnCancel(Function0<Unit> block) {
        Intrinsics.e(block, "block");
        this.onCancel = block;
    }

}
