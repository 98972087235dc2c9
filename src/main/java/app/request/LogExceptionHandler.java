package app.request;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Logs every uncaught coroutine exception as an error (Timber.e) and does nothing else with it.
 */
public final class LogExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LogExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        Timber.e(exception);
    }
}
