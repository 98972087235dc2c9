package app.request;

import androidx.annotation.NonNull;

import h2.k.AbstractCoroutineContextElement;
import h2.k.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Passes every uncaught coroutine exception to m2.a.a.d and does nothing else with it.
 */
public final class LogExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LogExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        m2.a.a.d(exception);
    }
}
