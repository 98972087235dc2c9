/*
 * Glide request listener that reports load failures to a Kotlin callback and otherwise changes
 * nothing. Both methods return false, so Glide still applies the loaded resource or the error
 * drawable to the target itself.
 */
package app.core;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GlideLoadListener implements RequestListener<Object> {
    public final Function1<Exception, Unit> listener;

    public GlideLoadListener(Function1<? super Exception, Unit> listener) {
        // The unchecked cast only narrows the wildcard type. The callback is only ever called with
        // a GlideException, which is an Exception.
        this.listener = (Function1<Exception, Unit>) listener;
    }

    @Override
    public boolean onResourceReady(Object result,
                     Object model,
                     Target<Object> target,
                     DataSource dataSource,
                     boolean firstResult) {
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException,
                     Object model,
                     Target<Object> target,
                     boolean firstResult) {
        // Glide marks this exception nullable, so the callback must cope with a null argument.
        listener.invoke(glideException);
        return false;
    }
}
