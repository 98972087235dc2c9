/*
 * Assisted factory that builds a CameraViewModel by pulling one value from each of nine injected
 * providers when create is called. The providers are stored rather than resolved in the
 * constructor, so each create asks every provider again and gets whatever instance that provider
 * hands out then.
 */
package app.camera.task;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.camera.CameraViewModel;

import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.provider.user.ApiHolder;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;
import app.speech.TtsSpeaker;

import javax.inject.Provider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CameraViewModelFactory implements ViewModelAssistedFactory<CameraViewModel> {
	/**
	 * Each field is typed by what its provider yields: in order, ViewModelProvider, AuthPrefs,
	 * SettingPrefs, LiveLinkApiHolder, ApiHolder, UserProvider, KlimtPushApi, NppCaster and
	 * TtsSpeaker; the field names do not describe these types.
	 */
	public final Provider<ViewModelProvider> savedStateProvider;
	public final Provider<AuthPrefs> broadcastRepository;
	public final Provider<SettingPrefs> channelRepository;
	public final Provider<LiveLinkApiHolder> streamRepository;
	public final Provider<ApiHolder> liveLinkRepository;
	public final Provider<UserProvider> pushRepository;
	public final Provider<KlimtPushApi> klimtPushApi;
	public final Provider<NppCaster> nppCaster;
	public final Provider<TtsSpeaker> logRepository;

	public CameraViewModelFactory(final Provider<ViewModelProvider> savedStateProvider, final Provider<AuthPrefs> broadcastRepository, final Provider<SettingPrefs> channelRepository, final Provider<LiveLinkApiHolder> streamRepository, final Provider<ApiHolder> liveLinkRepository, final Provider<UserProvider> pushRepository, final Provider<KlimtPushApi> klimtPushApi, final Provider<NppCaster> nppCaster, final Provider<TtsSpeaker> logRepository) {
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
	public CameraViewModel create(SavedStateHandle savedStateHandle) {
		// Each get() runs here, once per create call, in field order; the argument order must
		// match the CameraViewModel constructor.
		return new CameraViewModel(this.savedStateProvider.get(), this.broadcastRepository.get(), this.channelRepository.get(), this.streamRepository.get(), this.liveLinkRepository.get(), this.pushRepository.get(), this.klimtPushApi.get(), this.nppCaster.get(), this.logRepository.get());
	}
}
