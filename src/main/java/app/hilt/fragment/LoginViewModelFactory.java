/*
 * Assisted factory that builds a LoginViewModel from a SettingPrefs and a NoticeApi supplied by
 * injected providers.
 */
package app.hilt.fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import app.data.SettingPrefs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.NoticeApi;
import com.kakao.playball.ui.auth.login.LoginViewModel;

import javax.inject.Provider;

public final class LoginViewModelFactory implements ViewModelAssistedFactory {

  public final Provider<SettingPrefs> repositoryProvider;
  public final Provider<NoticeApi> noticeApiProvider;

  public LoginViewModelFactory(Provider<SettingPrefs> repositoryProvider,
      Provider<NoticeApi> noticeApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.noticeApiProvider = noticeApiProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // Each create call reads both providers again; the SavedStateHandle is not passed to the view
    // model.
    return new LoginViewModel(repositoryProvider.get(), noticeApiProvider.get());
  }
}
