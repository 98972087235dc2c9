/*
 * Builds the fragment's presenter from the module plus five dependency providers. get hands the
 * stored module and providers to provideInstance. provideInstance resolves each provider once, in
 * the order bus, auth preferences, user provider, var provider, subscription, and passes the
 * values to the proxy. The proxy calls the module's provider method and rejects a null result. No
 * presenter is cached here, so each get call builds a new one.
 */
package com.kakao.playball.ui.auth.profile;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.provider.VarProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileFormFragmentModule_ProvideProfileFormEditFragmentPresenterImplFactory implements Factory<ProfileFormEditFragmentPresenterImpl> {
  /**
   * Module whose provider method builds the presenter from the fragment it holds.
   */
  public final ProfileFormFragmentModule module;

  /**
   * Each Provider field is resolved again on every get call instead of being read once at
   * construction.
   */
  public final Provider<Bus> busProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<VarProvider> varProvider;

  /**
   * Supplies the CompositeDisposable handed to the presenter.
   */
  public final Provider<CompositeDisposable> subscriptionProvider;

  /**
   * Only stores the six references; no dependency is resolved until get runs.
   */
  public ProfileFormFragmentModule_ProvideProfileFormEditFragmentPresenterImplFactory(ProfileFormFragmentModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider, Provider<UserProvider> userProvider, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.authPrefProvider = authPrefProvider;
    this.userProvider = userProvider;
    this.varProvider = varProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ProfileFormEditFragmentPresenterImpl get() {
    // Delegates to the static path so the same code serves both instance and static callers.
    return provideInstance(module, busProvider, authPrefProvider, userProvider, varProvider, subscriptionProvider);
  }

  public static ProfileFormEditFragmentPresenterImpl provideInstance(ProfileFormFragmentModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider, Provider<UserProvider> userProvider, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider) {
    // Each get call pulls one value from each of the five providers, so any scoping of those
    // values is decided by the providers themselves.
    return proxyProvideProfileFormEditFragmentPresenterImpl(module, busProvider.get(), authPrefProvider.get(), userProvider.get(), varProvider.get(), subscriptionProvider.get());
  }

  public static ProfileFormFragmentModule_ProvideProfileFormEditFragmentPresenterImplFactory create(ProfileFormFragmentModule module, Provider<Bus> busProvider, Provider<AuthPref> authPrefProvider, Provider<UserProvider> userProvider, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider) {
    // Static creation point matching the constructor's argument order.
    return new ProfileFormFragmentModule_ProvideProfileFormEditFragmentPresenterImplFactory(module, busProvider, authPrefProvider, userProvider, varProvider, subscriptionProvider);
  }

  public static ProfileFormEditFragmentPresenterImpl proxyProvideProfileFormEditFragmentPresenterImpl(ProfileFormFragmentModule instance, Bus bus, AuthPref authPref, UserProvider userProvider, VarProvider varProvider, CompositeDisposable subscription) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers always get a presenter or an exception.
    return Preconditions.checkNotNull(instance.provideProfileFormEditFragmentPresenterImpl(bus, authPref, userProvider, varProvider, subscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
