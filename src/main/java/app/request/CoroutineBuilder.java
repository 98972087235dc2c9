/*
 * Bundles a suspending procedure, fixed at construction, with success, error and cancel callbacks
 * that start null and are set afterwards. Each setter rejects a null block with Kotlin's parameter
 * check, so a callback is never null once it has been set.
 */
package app.request;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBuilder<T> {

    @NonNull
    public final Function2<CoroutineScope, Continuation<? super T>, Object> procedure;

    public Function1<? super T, Unit> onSuccess;

    public Function1<? super Throwable, Unit> onError;

    public Function0<Unit> onCancel;

    public CoroutineBuilder(
            @NonNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> procedure
    ) {
        // The raw double cast narrows the wildcard function type to the field's type; it is
        // unchecked, so no conversion or runtime check happens.
        this.procedure = (Function2<CoroutineScope, Continuation<? super T>, Object>) (Function2) procedure;
    }

    public final void setOnSuccess(Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onSuccess = block;
    }

    public final void setOnError(Function1<? super Throwable, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onError = block;
    }

    public final void setOnCancel(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onCancel = block;
    }

}
