package app.camera.task;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.data2.AuthPrefs;
import app.data2.SettingPrefs;
import app.provider.user.ApiHolder;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;
import app.speech.TtsSpeaker;

import g2.a.a;

/**
 * Builds a CameraViewModel from nine held dependencies. Each call to a calls get() on all nine
 * fields again and returns a new view model.
 */
public final class CameraViewModelFactory implements c2.o.a.b {
	public final a<c2.r.e0> savedStateProvider;
	public final a<AuthPrefs> broadcastRepository;
	public final a<SettingPrefs> channelRepository;
	public final a<LiveLinkApiHolder> streamRepository;
	public final a<ApiHolder> liveLinkRepository;
	public final a<UserProvider> pushRepository;
	public final a<KlimtPushApi> klimtPushApi;
	public final a<NppCaster> nppCaster;
	public final a<TtsSpeaker> logRepository;

	public CameraViewModelFactory(final a<c2.r.e0> savedStateProvider, final a<AuthPrefs> broadcastRepository, final a<SettingPrefs> channelRepository, final a<LiveLinkApiHolder> streamRepository, final a<ApiHolder> liveLinkRepository, final a<UserProvider> pushRepository, final a<KlimtPushApi> klimtPushApi, final a<NppCaster> nppCaster, final a<TtsSpeaker> logRepository) {
		this.savedStateProvider = savedStateProvider;
		this.broadcastRepository = broadcastRepository;
		this.channelRepository = channelRepository;
		this.streamRepository = streamRepository;
		this.liveLinkRepository = liveLinkRepository;
		this.pushRepository = pushRepository;
		this.klimtPushApi = klimtPushApi;
		this.nppCaster = nppCaster;
		this.logRepository = logRepository;
	}

	@Override
	public c2.r.c0 a(c2.r.y savedStateHandle) {
		// Arguments are positional, so their order must match the CameraViewModel constructor. The
		// field types, not the field names, show which argument is which.
		return new CameraViewModel(this.savedStateProvider.get(), this.broadcastRepository.get(), this.channelRepository.get(), this.streamRepository.get(), this.liveLinkRepository.get(), this.pushRepository.get(), this.klimtPushApi.get(), this.nppCaster.get(), this.logRepository.get());
	}
}
