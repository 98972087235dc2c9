/*
 * Base view model whose launched coroutines report uncaught exceptions to a LogExceptionHandler.
 * It exposes a Boolean loading flag that is read through LiveData and written through
 * mutableLoading. It also creates an f2.a.r.b on first request, which its h() override calls e()
 * on.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import c2.n.a;
import c2.r.c0;
import c2.r.u;

import h2.Unit;
import h2.k.Continuation;
import h2.k.CoroutineContext;
import h2.k.EmptyCoroutineContext;
import h2.n.b.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

import t1.a.CoroutineScope;
import t1.a.CoroutineStart;
import t1.a.Job;

abstract public class CoroutineViewModel extends c0 {

    @NonNull
    public final CoroutineExceptionHandler exceptionHandler = new LogExceptionHandler(CoroutineExceptionHandler.a.a);

    @androidx.annotation.Nullable
    public f2.a.r.b disposables;

    @NonNull
    public final u<Boolean> mutableLoading = new u<>();

    /**
     * Same object as mutableLoading, exposed under the LiveData type.
     */
    @NonNull
    public final LiveData<Boolean> loading = mutableLoading;


    // Bit 1 of defaultMask selects the empty context, bit 2 the default start
    public static Job launchCoroutine(
            CoroutineViewModel viewModel,
            CoroutineContext context,
            CoroutineStart start,
            Function2<CoroutineScope, Continuation<? super Unit>, Object> block,
            int defaultMask,
            Object unused
    ) {
        if ((defaultMask & 1) != 0) {
            context = EmptyCoroutineContext.e;
        }
        CoroutineStart launchStart;
        if ((defaultMask & 2) != 0) {
            launchStart = CoroutineStart.DEFAULT;
        } else {
            launchStart = start;
        }
        // Adding exceptionHandler to the context routes any uncaught exception from block to the
        // logging handler. For example, defaultMask 3 launches with the empty context plus that
        // handler and DEFAULT start, ignoring both passed values.
        return f2.a.u.a.M(
                a.i(viewModel),
                context.plus(viewModel.exceptionHandler),
                launchStart,
                block
        );
    }

    @Override
    public void h() {
        // h() can run before getDisposables was ever called, in which case there is nothing to act
        // on.
        if (disposables != null) {
            disposables.e();
        }
    }

    @NonNull
    public final f2.a.r.b getDisposables() {
        if (disposables == null) {
            disposables = new f2.a.r.b();
        }
        return disposables;
    }
}
