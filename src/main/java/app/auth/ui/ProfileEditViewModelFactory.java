/*
 * Builds a ProfileEditViewModel for a SavedStateHandle. On each create call it takes one
 * AuthPrefs, UserProvider and VarApi from their injected providers and passes them to the
 * constructor along with the handle. The factory holds the providers rather than their values, so
 * nothing is resolved until a view model is actually created, and each creation asks every
 * provider again.
 */
package app.auth.ui;

import app.data.AuthPrefs;
import app.provider.user.UserProvider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.network.api.v1.VarApi;
import com.kakao.playball.ui.auth.profile.ProfileEditViewModel;

import javax.inject.Provider;

public final class ProfileEditViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<UserProvider> apiProvider;
  public final Provider<AuthPrefs> preferenceProvider;
  public final Provider<VarApi> varApiProvider;

  public ProfileEditViewModelFactory(Provider<AuthPrefs> preferenceProvider, Provider<UserProvider> apiProvider, Provider<VarApi> varApiProvider) {
    this.preferenceProvider = preferenceProvider;
    this.apiProvider = apiProvider;
    this.varApiProvider = varApiProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    AuthPrefs authPrefs = this.preferenceProvider.get();
    UserProvider userProvider = this.apiProvider.get();
    VarApi varApi = this.varApiProvider.get();
    return new ProfileEditViewModel(authPrefs, userProvider, varApi, handle);
  }
}
