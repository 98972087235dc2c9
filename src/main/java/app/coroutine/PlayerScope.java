/*
 * Provides a coroutine scope whose context joins a chosen dispatcher, one job made at
 * construction, and an exception handler. Each getCoroutineContext call builds a new handler
 * element but reuses the same job, so cancelling job cancels every coroutine started in this
 * scope.
 */
package app.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class PlayerScope implements CoroutineScope {
    public final CoroutineDispatcher dispatcher;
    public final CompletableJob job;

    /**
     * Its empty handleException means uncaught exceptions that reach this handler are dropped
     * without being rethrown.
     */
    public static final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ExceptionHandler(CoroutineContext.Key<?> key) {
            super(key);
        }

        @Override  // kotlinx.coroutines.CoroutineExceptionHandler
        public void handleException(CoroutineContext context, Throwable exception) {
        }
    }

    /**
     * When bit 0 of i is set, the passed dispatcher is ignored and Dispatchers.getMain() is used instead.
     */
    public PlayerScope(CoroutineDispatcher dispatcher, int i) {
        CoroutineDispatcher resolved;
        // Only bit 0 is tested: i=3 still picks Main, while i=2 keeps the passed dispatcher.
        if ((i & 1) != 0) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            resolved = Dispatchers.getMain();
        } else {
            resolved = dispatcher;
        }
        // The check runs after selection, so a null dispatcher passes whenever bit 0 is set.
        Intrinsics.checkNotNullParameter((Object) resolved, "dispatcher");
        this.dispatcher = resolved;
        // A null parent leaves this job unlinked to any outer job.
        this.job = JobKt.Job(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        CoroutineContext context = this.dispatcher.plus(this.job);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        return context.plus(new ExceptionHandler(key));

    }
}
