package app.player.viewmodel.chat;

import app.data.search.ChatHistoryDao;

import java.util.Objects;

public final class ChatHistoryCleaner {

    public final ChatHistoryDao chatHistoryDao;

    public String pendingChannelId;

    public ChatHistoryCleaner(ChatHistoryDao chatHistoryDao) {
        super();

        this.chatHistoryDao = chatHistoryDao;
    }

    public void clearHistory() {
        f2.a.b completable = this.chatHistoryDao.clear();
        // A null result from clear() throws NullPointerException here, before anything is
        // subscribed.
        Objects.requireNonNull(completable);
        f2.a.s.d<Object> filter = f2.a.t.b.a.e;
        // Subscribed through d(...).a(). The outcome is never returned to the caller.
        new f2.a.t.e.a.b(completable, filter).d(f2.a.v.a.c).a();
    }
}
