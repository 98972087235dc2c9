/*
 * Builds a ChatViewModel through the Hilt assisted ViewModel factory interface. It stores eight
 * javax.inject Providers and calls each provider's get() on every create. Each new view model
 * therefore receives the instances the providers return at that time. The SavedStateHandle passed
 * to create is ignored.
 */
package app.player.viewmodel.chat;

import android.content.Context;

import app.analytics.tracking.CompositeTracker;
import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatIgnoreDao;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.log.CompositeLogSink;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import javax.inject.Provider;

public final class ChatViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Field names do not describe their types. For example, chatSocket holds the CompositeLogSink
     * provider, chatApi the ChatHistoryDao and historyDao the ChatFavoriteConflictDao.
     */
    public final Provider<Context> context;
    public final Provider<SettingPrefs> chatRepository;
    public final Provider<AuthPrefs> chatSettings;
    public final Provider<CompositeTracker> userRepository;
    public final Provider<CompositeLogSink> chatSocket;
    public final Provider<ChatHistoryDao> chatApi;
    public final Provider<ChatIgnoreDao> favoriteRepository;
    public final Provider<ChatFavoriteConflictDao> historyDao;

    public ChatViewModelFactory(Provider<Context> context, Provider<SettingPrefs> chatRepository, Provider<AuthPrefs> chatSettings, Provider<CompositeTracker> userRepository, Provider<CompositeLogSink> chatSocket, Provider<ChatHistoryDao> chatApi, Provider<ChatIgnoreDao> favoriteRepository, Provider<ChatFavoriteConflictDao> historyDao) {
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
    public ViewModel create(SavedStateHandle handle) {
        // Arguments follow field declaration order, and each is fetched only when a view model is
        // built.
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
