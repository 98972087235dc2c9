/*
 * Assisted factory that builds a HomeActivityViewModel from eight injected providers plus the
 * SavedStateHandle passed to create.
 */
package app.home;

import app.data.AuthPrefs;
import app.data.SettingPrefs;
import app.data.TemporaryPrefs;
import app.provider.user.ClipLinkSource;
import app.provider.user.LiveLinkApiHolder;
import app.provider.user.UserProvider;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.ChannelApi;
import com.kakao.playball.network.api.v1.KlimtPushApi;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import javax.inject.Provider;

public final class HomeActivityViewModelFactory implements ViewModelAssistedFactory<ViewModel> {

  /**
   * Go by each field's type, not its name: settingsRepositoryProvider supplies AuthPrefs,
   * noticeRepositoryProvider supplies SettingPrefs, and authRepositoryProvider supplies
   * TemporaryPrefs.
   */
  public final Provider<LiveLinkApiHolder> pushRepositoryProvider;

  public final Provider<ClipLinkSource> linkRepositoryProvider;

  public final Provider<KlimtPushApi> klimtPushApiProvider;

  public final Provider<UserProvider> userRepositoryProvider;

  public final Provider<ChannelApi> channelApiProvider;

  public final Provider<AuthPrefs> settingsRepositoryProvider;

  public final Provider<SettingPrefs> noticeRepositoryProvider;

  public final Provider<TemporaryPrefs> authRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until create is called.
   */
  public HomeActivityViewModelFactory(Provider<LiveLinkApiHolder> pushRepositoryProvider,
      Provider<ClipLinkSource> linkRepositoryProvider,
      Provider<KlimtPushApi> klimtPushApiProvider,
      Provider<UserProvider> userRepositoryProvider,
      Provider<ChannelApi> channelApiProvider,
      Provider<AuthPrefs> settingsRepositoryProvider,
      Provider<SettingPrefs> noticeRepositoryProvider,
      Provider<TemporaryPrefs> authRepositoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.klimtPushApiProvider = klimtPushApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.channelApiProvider = channelApiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Each provider is read once per create call and passed in field order, with the
    // SavedStateHandle last, matching the parameter order of the HomeActivityViewModel
    // constructor.
    return new HomeActivityViewModel(pushRepositoryProvider.get(),
        linkRepositoryProvider.get(),
        klimtPushApiProvider.get(),
        userRepositoryProvider.get(),
        channelApiProvider.get(),
        settingsRepositoryProvider.get(),
        noticeRepositoryProvider.get(),
        authRepositoryProvider.get(),
        handle
    );
  }
}
