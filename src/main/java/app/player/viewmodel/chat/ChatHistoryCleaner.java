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
        io.reactivex.Completable completable = this.chatHistoryDao.clear();
        // A null result from clear() throws NullPointerException here, before anything is
        // subscribed.
        Objects.requireNonNull(completable);
        // Subscribed on the io scheduler; errors end it quietly. The outcome is never returned to the caller.
        completable.onErrorComplete(io.reactivex.internal.functions.Functions.alwaysTrue()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }
}
