package app.player.viewmodel.chat;

public final class ChatErrorConsumer implements f2.a.s.b<Throwable> {

    public final f2.a.s.b<Boolean> callback;

    public ChatErrorConsumer(f2.a.s.b<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * Every error reports true to callback first, then passes the throwable to m2.a.a.d.
     */
    @Override
    public void d(Throwable th) throws Exception {
        this.callback.d(true);
        m2.a.a.d(th);
    }
}
