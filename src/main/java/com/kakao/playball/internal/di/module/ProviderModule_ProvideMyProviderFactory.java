/*
 * Builds a UserProvider from three resolved dependencies, a UserService, a Scheduler and an
 * AuthPref, by calling ProviderModule.provideMyProvider. get() passes the stored Providers to the
 * static provideInstance, which resolves each one and forwards the values to
 * proxyProvideMyProvider, where a null result is rejected. The factory keeps no instance of its
 * own, so each get() asks the module again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.UserService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideMyProviderFactory implements Factory<UserProvider> {
  public final ProviderModule module;

  public final Provider<UserService> userServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<AuthPref> authPrefProvider;

  public ProviderModule_ProvideMyProviderFactory(
      ProviderModule module,
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public UserProvider get() {
    return provideInstance(
        module, userServiceProvider, schedulerProvider, authPrefProvider);
  }

  public static UserProvider provideInstance(
      ProviderModule module,
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    // The three Providers are queried in argument order, UserService, Scheduler, then AuthPref; an
    // exception from any of them means the module method does not run.
    return proxyProvideMyProvider(
        module, userServiceProvider.get(), schedulerProvider.get(), authPrefProvider.get());
  }

  /**
   * Can be called directly with values already in hand, skipping the Providers entirely; the null
   * check still applies.
   */
  public static UserProvider proxyProvideMyProvider(
      ProviderModule instance,
      UserService userService,
      Scheduler scheduler,
      AuthPref authPref) {
    // If provideMyProvider returns null, this throws a NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideMyProvider(userService, scheduler, authPref),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideMyProviderFactory create(
      ProviderModule module,
      Provider<UserService> userServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    return new ProviderModule_ProvideMyProviderFactory(
        module, userServiceProvider, schedulerProvider, authPrefProvider);
  }
}
