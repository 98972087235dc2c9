package app.hilt.fragment;

import app.data2.SettingPrefs;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.NoticeApi;
import com.kakao.playball.ui.auth.login.LoginViewModel;

import javax.inject.Provider;

/**
 * Creates LoginViewModel from its two providers each time it is asked.
 */
public final class LoginViewModelFactory implements c2.o.a.b {

  public final a<SettingPrefs> repositoryProvider;
  public final a<NoticeApi> noticeApiProvider;

  public LoginViewModelFactory(a<SettingPrefs> repositoryProvider,
      a<NoticeApi> noticeApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.noticeApiProvider = noticeApiProvider;
  }

  @Override
  public c0 a(y handle) {
    // Both providers are read again on every call; the handle is not used.
    return new LoginViewModel(repositoryProvider.get(), noticeApiProvider.get());
  }
}
