package app.player.viewmodel.chat;

import android.content.Context;

import app.analytics.tracking.CompositeTracker;
import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatIgnoreDao;
import app.data2.AuthPrefs;
import app.data2.SettingPrefs;
import app.log.CompositeLogSink;

import c2.r.c0;
import c2.r.y;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import g2.a.a;

/**
 * The eight holders are read with get() on each a(...) call, so every view model receives values
 * fetched at creation time.
 */
public final class ChatViewModelFactory implements c2.o.a.b {
    public final a<Context> context;
    /**
     * Field names don't match the types they hold, for example chatRepository holds SettingPrefs
     * and chatSocket holds CompositeLogSink. Go by the type.
     */
    public final a<SettingPrefs> chatRepository;
    public final a<AuthPrefs> chatSettings;
    public final a<CompositeTracker> userRepository;
    public final a<CompositeLogSink> chatSocket;
    public final a<ChatHistoryDao> chatApi;
    public final a<ChatIgnoreDao> favoriteRepository;
    public final a<ChatFavoriteConflictDao> historyDao;

    public ChatViewModelFactory(a<Context> context, a<SettingPrefs> chatRepository, a<AuthPrefs> chatSettings, a<CompositeTracker> userRepository, a<CompositeLogSink> chatSocket, a<ChatHistoryDao> chatApi, a<ChatIgnoreDao> favoriteRepository, a<ChatFavoriteConflictDao> historyDao) {
        super();
        this.context = context;
        this.chatRepository = chatRepository;
        this.chatSettings = chatSettings;
        this.userRepository = userRepository;
        this.chatSocket = chatSocket;
        this.chatApi = chatApi;
        this.favoriteRepository = favoriteRepository;
        this.historyDao = historyDao;
    }

    @Override
    public c0 a(y extras) {
        // Arguments are positional: Context, SettingPrefs, AuthPrefs, CompositeTracker,
        // CompositeLogSink, ChatHistoryDao, ChatIgnoreDao, ChatFavoriteConflictDao.
        return
                new ChatViewModel(
                context.get(),
                chatRepository.get(),
                chatSettings.get(),
                userRepository.get(),
                chatSocket.get(),
                chatApi.get(),
                favoriteRepository.get(),
                historyDao.get());
    }
}
