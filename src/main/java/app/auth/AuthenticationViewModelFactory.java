/*
 * Builds an AuthenticationViewModel for a given SavedStateHandle by pulling one value from each of
 * six injected providers and passing them, with the handle, to the view model's constructor. The
 * factory holds the providers, not their values, so every create call asks each provider again.
 * Whether that returns fresh or shared instances depends on how each provider is bound.
 */
package app.auth;

import android.content.Context;

import app.analytics.tracking.CompositeTracker;
import app.data.AuthPrefs;
import app.data.TemporaryPrefs;
import app.provider.user.UserProvider;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.ui.auth.AuthenticationViewModel;

import javax.inject.Provider;

public final class AuthenticationViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<UserProvider> apiProvider;
  public final Provider<Context> contextProvider;
  /**
   * Supplies the AuthManager argument, and cacheProvider supplies the CompositeTracker argument,
   * whatever the field names suggest.
   */
  public final Provider<AuthManager> databaseProvider;
  public final Provider<TemporaryPrefs> preferenceProvider;
  public final Provider<AuthPrefs> sessionProvider;
  public final Provider<CompositeTracker> cacheProvider;

  public AuthenticationViewModelFactory(Provider<Context> contextProvider, Provider<TemporaryPrefs> preferenceProvider, Provider<AuthPrefs> sessionProvider, Provider<UserProvider> apiProvider, Provider<AuthManager> databaseProvider, Provider<CompositeTracker> cacheProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    Context context = this.contextProvider.get();
    TemporaryPrefs temporaryPrefs = this.preferenceProvider.get();
    AuthPrefs authPrefs = this.sessionProvider.get();
    UserProvider apiProvider = this.apiProvider.get();
    AuthManager authManager = this.databaseProvider.get();
    CompositeTracker cache = this.cacheProvider.get();
    return new AuthenticationViewModel(context, temporaryPrefs, authPrefs, apiProvider, authManager, cache, handle);
  }
}
