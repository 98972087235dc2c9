package app.player.viewmodel.chat;

public final class CompletionAction implements f2.a.s.a {
    public final f2.a.s.b<Boolean> callback;

    public CompletionAction(f2.a.s.b<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Completion reports true, the same value ChatErrorConsumer sends on error.
     */
    @Override
    public final void run() throws Exception {
        callback.d(true);
    }
}
