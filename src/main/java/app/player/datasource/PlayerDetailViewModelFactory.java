package app.player.datasource;

import android.content.Context;

import app.analytics.tracking.CompositeTracker;
import app.data2.AuthPrefs;
import app.data2.SettingPrefs;
import app.data2.TemporaryPrefs;
import app.tv.mobile.ui.player.tracking.PlayerTracker;
import app.provider.user.ClipLinkSource;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;

import c2.r.c0;
import c2.r.y;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;

import g2.a.a;

/**
 * The ten holders are only stored here. Each is read with get() once per a(...) call, when a view
 * model is created, not when the factory is built.
 */
public final class PlayerDetailViewModelFactory implements c2.o.a.b {
    public final a<Context> context;
    /**
     * Field names don't match the types they hold, for example chatRepository holds a
     * PlayerTracker. Go by the type, not the name.
     */
    public final a<PlayerTracker> chatRepository;
    public final a<LiveLinkApiHolder> liveRepository;
    public final a<ClipLinkSource> vodRepository;
    public final a<ChannelApi> channelApi;
    public final a<UserProvider> userRepository;
    public final a<CompositeTracker> settingsStore;
    public final a<AuthPrefs> adStore;
    public final a<SettingPrefs> chatStore;
    public final a<TemporaryPrefs> analyticsTracker;

    public PlayerDetailViewModelFactory(a<Context> context, a<PlayerTracker> chatRepository, a<LiveLinkApiHolder> liveRepository, a<ClipLinkSource> vodRepository, a<ChannelApi> channelApi, a<UserProvider> userRepository, a<CompositeTracker> settingsStore, a<AuthPrefs> adStore, a<SettingPrefs> chatStore, a<TemporaryPrefs> analyticsTrackerProvider) {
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
        // The last argument is stored under the field name analyticsTracker, yet it holds
        // TemporaryPrefs.
        this.analyticsTracker = analyticsTrackerProvider;
    }

    @Override
    public c0 a(y extras) {
        // Arguments are positional and must follow the constructor's type order: Context,
        // PlayerTracker, LiveLinkApiHolder, ClipLinkSource, ChannelApi, UserProvider,
        // CompositeTracker, AuthPrefs, SettingPrefs, TemporaryPrefs.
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
