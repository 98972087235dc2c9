/*
 * Dagger factory that produces the presenter. get() goes to the static provideInstance, which
 * pulls one value from each Provider, and that goes to
 * proxyProvideAuthenticationActivityPressenterImpl, which calls the module's provides method and
 * rejects a null result. create() is the static entry point that builds the factory from the
 * module and its five providers. The fields only hold the constructor arguments and are never
 * changed afterward.
 */
package com.kakao.playball.ui.auth;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.UserProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationActivityModule_ProvideAuthenticationActivityPressenterImplFactory implements Factory<AuthenticationActivityPresenterImpl> {
  public final AuthenticationActivityModule module;

  public final Provider<Bus> busProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public AuthenticationActivityModule_ProvideAuthenticationActivityPressenterImplFactory(
      AuthenticationActivityModule module,
      Provider<Bus> busProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.userProvider = userProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
  }

  @Override
  public AuthenticationActivityPresenterImpl get() {
    // Each call resolves the providers again and asks the module for a new presenter; this class
    // does no caching.
    return provideInstance(
        module, busProvider, temporaryPrefProvider, authPrefProvider, userProvider, kakaoOpenSDKProvider);
  }

  public static AuthenticationActivityPresenterImpl provideInstance(
      AuthenticationActivityModule module,
      Provider<Bus> busProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider) {
    // Provider values are fetched in the same order as the module method's parameters: bus,
    // temporary prefs, auth prefs, user provider, then the open SDK.
    return proxyProvideAuthenticationActivityPressenterImpl(
        module, busProvider.get(), temporaryPrefProvider.get(), authPrefProvider.get(), userProvider.get(), kakaoOpenSDKProvider.get());
  }

  public static AuthenticationActivityModule_ProvideAuthenticationActivityPressenterImplFactory create(
      AuthenticationActivityModule module,
      Provider<Bus> busProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<UserProvider> userProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider) {
    return new AuthenticationActivityModule_ProvideAuthenticationActivityPressenterImplFactory(module, busProvider, temporaryPrefProvider, authPrefProvider, userProvider, kakaoOpenSDKProvider);
  }

  public static AuthenticationActivityPresenterImpl proxyProvideAuthenticationActivityPressenterImpl(
      AuthenticationActivityModule instance,
      Bus bus,
      TemporaryPref temporaryPref,
      AuthPref authPref,
      UserProvider userProvider,
      KakaoOpenSDK kakaoOpenSDK) {
    // A null result from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideAuthenticationActivityPressenterImpl(bus, temporaryPref, authPref, userProvider, kakaoOpenSDK), "Cannot return null from a non-@Nullable @Provides method");
  }
}
