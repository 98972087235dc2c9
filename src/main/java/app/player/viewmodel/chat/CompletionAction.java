/*
 * Adapts a Boolean consumer to an RxJava Action. Running it passes true to the callback, and any
 * exception the callback throws escapes from run.
 */
package app.player.viewmodel.chat;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CompletionAction implements Action {
    public final Consumer<Boolean> callback;

    public CompletionAction(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() throws Exception {
        callback.accept(true);
    }
}
