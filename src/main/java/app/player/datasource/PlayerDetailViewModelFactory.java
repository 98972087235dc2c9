/*
 * Builds a PlayerDetailViewModel through the Hilt assisted ViewModel factory interface. The
 * constructor only stores ten javax.inject Providers. Each create call asks every provider for an
 * instance, so each new view model gets whatever those providers return at that moment. The
 * SavedStateHandle given to create is not passed on to the view model.
 */
package app.player.datasource;

import android.content.Context;

import app.analytics.tracking.CompositeTracker;
import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.tv.mobile.ui.player.tracking.PlayerTracker;
import app.provider.user.ClipLinkSource;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;

import javax.inject.Provider;

public final class PlayerDetailViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Field names do not match the types they provide: chatRepository holds a PlayerTracker
     * provider, settingsStore a CompositeTracker one and analyticsTracker a TemporaryPrefs one. Go
     * by the type parameter, not the name, when changing this wiring.
     */
    public final Provider<Context> context;
    public final Provider<PlayerTracker> chatRepository;
    public final Provider<LiveLinkApiHolder> liveRepository;
    public final Provider<ClipLinkSource> vodRepository;
    public final Provider<ChannelApi> channelApi;
    public final Provider<UserProvider> userRepository;
    public final Provider<CompositeTracker> settingsStore;
    public final Provider<AuthPrefs> adStore;
    public final Provider<SettingPrefs> chatStore;
    public final Provider<TemporaryPrefs> analyticsTracker;

    /**
     * Assignments are strictly positional. The last parameter, analyticsTrackerProvider, lands in
     * the analyticsTracker field.
     */
    public PlayerDetailViewModelFactory(Provider<Context> context, Provider<PlayerTracker> chatRepository, Provider<LiveLinkApiHolder> liveRepository, Provider<ClipLinkSource> vodRepository, Provider<ChannelApi> channelApi, Provider<UserProvider> userRepository, Provider<CompositeTracker> settingsStore, Provider<AuthPrefs> adStore, Provider<SettingPrefs> chatStore, Provider<TemporaryPrefs> analyticsTrackerProvider) {
        super();
        this.context = context;
        this.chatRepository = chatRepository;
        this.liveRepository = liveRepository;
        this.vodRepository = vodRepository;
        this.channelApi = channelApi;
        this.userRepository = userRepository;
        this.settingsStore = settingsStore;
        this.adStore = adStore;
        this.chatStore = chatStore;
        this.analyticsTracker = analyticsTrackerProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Calling get() here rather than in the constructor delays obtaining each dependency until
        // a view model is actually built, and repeats it for every build.
        return new PlayerDetailViewModel(
                this.context.get(),
                this.chatRepository.get(),
                this.liveRepository.get(),
                this.vodRepository.get(),
                this.channelApi.get(),
                this.userRepository.get(),
                this.settingsStore.get(),
                this.adStore.get(),
                this.chatStore.get(),
                this.analyticsTracker.get());
    }
}
