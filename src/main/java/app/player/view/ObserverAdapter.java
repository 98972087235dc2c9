/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each changed value
 * straight to it.
 */
package app.player.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {

    public final Function1 function;

    @Override
    public final void onChanged(Object p) {
        function.invoke(p);
    }

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

}
