package app.player.viewmodel.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ChatErrorConsumer implements Consumer<Throwable> {

    public final Consumer<Boolean> callback;

    public ChatErrorConsumer(Consumer<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Every error reports true to callback first, then passes the throwable to Timber.e.
     */
    @Override
    public void accept(Throwable th) throws Exception {
        this.callback.accept(true);
        Timber.e(th);
    }
}
