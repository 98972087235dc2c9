/*
 * Lifecycle Observer that passes each new LiveData value straight to a stored Kotlin one-argument
 * function. Kinds 0, 1 and 2 behave the same. Any other kind throws NullPointerException on the
 * first change, not at construction.
 */
package app.lifecycle;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverCallbackForwarder<T> implements Observer<T> {
    public final int kind;
    public final Object callback;

    public ObserverCallbackForwarder(int i, Object obj) {
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final void onChanged(T t) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                ((Function1) this.callback).invoke(t);
            } else if (kind == 2) {
                ((Function1) this.callback).invoke(t);
            } else {
                throw null;
            }
        } else {
            ((Function1) this.callback).invoke(t);
        }
    }
}
