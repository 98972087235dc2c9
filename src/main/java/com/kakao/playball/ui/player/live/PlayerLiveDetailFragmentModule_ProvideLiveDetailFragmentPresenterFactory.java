/*
 * Builds the live-detail presenter for Dagger by taking a Bus, Chat, UserProvider, AuthPref and
 * CompositeDisposable from their providers and passing them to the module's
 * provideLiveDetailFragmentPresenter. get() hands off to the static provideInstance, which
 * resolves every provider on each call and forwards the values to
 * proxyProvideLiveDetailFragmentPresenter, where a null result is rejected. The factory caches
 * nothing, so whether repeated get() calls share one presenter depends only on the module and the
 * providers.
 */
package com.kakao.playball.ui.player.live;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerLiveDetailFragmentModule_ProvideLiveDetailFragmentPresenterFactory implements Factory<PlayerLiveDetailFragmentPresenter> {
  /**
   * The module instance that actually constructs the presenter; the factory only gathers its
   * arguments.
   */
  public final PlayerLiveDetailFragmentModule module;

  public final Provider<Bus> busProvider;

  public final Provider<Chat> chatProvider;

  public final Provider<UserProvider> userProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public PlayerLiveDetailFragmentModule_ProvideLiveDetailFragmentPresenterFactory(
      PlayerLiveDetailFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Chat> chatProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.chatProvider = chatProvider;
    this.userProvider = userProvider;
    this.authPrefProvider = authPrefProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public PlayerLiveDetailFragmentPresenter get() {
    // Each get() resolves all five providers afresh, so a presenter built on a later call may
    // receive different dependency objects if those providers are not scoped.
    return provideInstance(module, busProvider, chatProvider, userProvider, authPrefProvider, subscriptionProvider);
  }

  public static PlayerLiveDetailFragmentPresenter provideInstance(
      PlayerLiveDetailFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Chat> chatProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    // Providers are resolved in argument order, bus first and subscription last; if one of them
    // throws, the ones after it are never asked.
    return proxyProvideLiveDetailFragmentPresenter(module, busProvider.get(), chatProvider.get(), userProvider.get(), authPrefProvider.get(), subscriptionProvider.get());
  }

  public static PlayerLiveDetailFragmentModule_ProvideLiveDetailFragmentPresenterFactory create(
      PlayerLiveDetailFragmentModule module,
      Provider<Bus> busProvider,
      Provider<Chat> chatProvider,
      Provider<UserProvider> userProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    // Only stores the references; no provider is resolved and no presenter is built until get() is
    // called.
    return new PlayerLiveDetailFragmentModule_ProvideLiveDetailFragmentPresenterFactory(module, busProvider, chatProvider, userProvider, authPrefProvider, subscriptionProvider);
  }

  public static PlayerLiveDetailFragmentPresenter proxyProvideLiveDetailFragmentPresenter(
      PlayerLiveDetailFragmentModule instance, Bus bus, Chat chat, UserProvider userProvider,
      AuthPref authPref, CompositeDisposable subscription) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideLiveDetailFragmentPresenter(bus, chat, userProvider, authPref, subscription), "Cannot return null from a non-@Nullable @Provides method");
  }
}
